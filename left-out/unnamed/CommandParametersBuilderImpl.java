/*
 * Concrete builder for CommandParametersImpl. Every build variant constructs a new
 * CommandParametersImpl from this builder's current state. Every self variant returns this same
 * instance, so setters chained through any of the parent builder types keep the concrete builder
 * type.
 */
package unnamed;

import com.microsoft.identity.common.java.commands.parameters.CommandParameters;

public final class CommandParametersBuilderImpl extends CommandParametersImplBuilder {
    private CommandParametersBuilderImpl() {}

    @Override
    public final CommandParameters build() {
        return new CommandParametersImpl(this);
    }

    @Override
    public final BaseParameters buildBase() {
        return new CommandParametersImpl(this);
    }

    @Override
    public final BaseParametersBuilder selfBase() {
        return this;
    }

    @Override
    public final ParentParameters buildParent() {
        return new CommandParametersImpl(this);
    }

    @Override
    public final ParentParametersBuilder selfParent() {
        return this;
    }

    @Override
    public final CommandParametersImpl buildImpl() {
        return new CommandParametersImpl(this);
    }

    @Override
    public final CommandParametersBuilderImpl selfImpl() {
        return this;
    }

    @Override
    public final CommandParameters.CommandParametersBuilder self() {
        return this;
    }

    /**
     * The int argument is ignored; this public constructor only reaches the private no-argument
     * one.
     */
    public CommandParametersBuilderImpl(int i) {
        this();
    }
}
