/*
 * Abstract builder for sign-in token command parameters that adds scopes, a claims request JSON
 * and an authentication scheme to the base builder fields. It serves two builder APIs at once. The
 * library's CommandParametersBuilder methods and the local BaseParametersBuilder methods both
 * route to fillFrom, buildParameters and thisBuilder, which subclasses supply. Copying from
 * existing parameters runs the base copy first and then sets this class's three fields.
 */
package unnamed;

import com.microsoft.identity.common.java.authscheme.AbstractAuthenticationScheme;
import com.microsoft.identity.common.java.commands.parameters.CommandParameters;

import java.util.List;

public abstract class SignInTokenParametersBuilder extends BaseParametersBuilder {
    public AbstractAuthenticationScheme authenticationScheme;
    public String claimsRequestJson;
    public List scopes;

    @Override // com.microsoft.identity.common.java.commands.parameters.CommandParameters.CommandParametersBuilder
    public CommandParameters.CommandParametersBuilder $fillValuesFrom(CommandParameters commandParameters) {
        return fillFrom((AuthParameters) commandParameters);
    }

    @Override // com.microsoft.identity.common.java.commands.parameters.CommandParameters.CommandParametersBuilder
    public CommandParameters build() {
        return buildParameters();
    }

    @Override // unnamed.BaseParametersBuilder
    public BaseParametersBuilder copyFrom(CommandParameters2 commandParameters2) {
        return fillFrom((AuthParameters) commandParameters2);
    }

    @Override // unnamed.BaseParametersBuilder
    public CommandParameters2 baseBuild() {
        return buildParameters();
    }

    @Override // unnamed.BaseParametersBuilder
    public BaseParametersBuilder baseSelf() {
        return thisBuilder();
    }

    /**
     * The fields are assigned by reference, so the scopes list and the scheme are shared with the
     * source object.
     */
    public SignInTokenParametersBuilder fillFrom(AuthParameters authParameters) {
        super.copyFrom(authParameters);
        this.scopes = authParameters.scopes;
        thisBuilder();
        this.claimsRequestJson = authParameters.claimsRequestJson;
        thisBuilder();
        this.authenticationScheme = authParameters.authScheme;
        thisBuilder();
        return thisBuilder();
    }

    @Override // com.microsoft.identity.common.java.commands.parameters.CommandParameters.CommandParametersBuilder
    public CommandParameters.CommandParametersBuilder self() {
        return thisBuilder();
    }

    @Override
    public String toString() {
        return "BaseSignInTokenCommandParameters.BaseSignInTokenCommandParametersBuilder(super=" + super.toString() + ", scopes=" + this.scopes + ", claimsRequestJson=" + this.claimsRequestJson + ", authenticationScheme=" + this.authenticationScheme + ")";
    }

    /**
     * Subclasses create the finished parameters here; both build entry points return its result.
     */
    public abstract AuthParameters buildParameters();

    public abstract SignInTokenParametersBuilder thisBuilder();
}
