/*
 * Concrete builder for GetAuthMethodsParameters. The build, buildBase and buildParameters
 * overrides each create a new GetAuthMethodsParameters from this builder. The self, selfBase and
 * selfBuilder overrides return this, so chained calls through any parent builder type stay on this
 * object.
 */
package unnamed;

import com.microsoft.identity.common.java.commands.parameters.CommandParameters;

public final class ParametersBuilder extends GetAuthMethodsParametersBuilder {

    private ParametersBuilder() {
    }

    @Override
    public final CommandParameters build() {
        return new GetAuthMethodsParameters(this);
    }

    @Override
    public final BaseParameters buildBase() {
        return new GetAuthMethodsParameters(this);
    }

    @Override
    public final BaseParametersBuilder selfBase() {
        return this;
    }

    @Override
    public final GetAuthMethodsParameters buildParameters() {
        return new GetAuthMethodsParameters(this);
    }

    @Override
    public final ParametersBuilder selfBuilder() {
        return this;
    }

    @Override
    public final CommandParameters.CommandParametersBuilder self() {
        return this;
    }

    /**
     * The int argument is ignored; this only delegates to the private constructor.
     */
    public ParametersBuilder(int i) {
        this();
    }
}
