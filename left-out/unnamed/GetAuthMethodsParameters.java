/*
 * Command parameters that add a required continuation token to those of AuthCommandParameters. The
 * constructor copies the token from the builder and fails when it is null. Equality and hashing
 * combine the superclass result with the token. describe and toString show only the authority and
 * the challenge type, so the token never appears in the text.
 */
package unnamed;

import com.microsoft.identity.common.java.commands.parameters.CommandParameters;

public final class GetAuthMethodsParameters extends AuthCommandParameters {
    public final String continuationToken;

    public GetAuthMethodsParameters(ParametersBuilder builder) {
        super(builder);
        this.continuationToken = builder.continuationToken;
        // Even if throwNullPointer returned, the following throw null raises a
        // NullPointerException, so no instance with a null token is ever built.
        if (this.continuationToken == null) {
            NullChecks.throwNullPointer("continuationToken is marked non-null but is null");
            throw null;
        }
    }

    @Override
    public boolean canEqual(Object other) {
        return other instanceof GetAuthMethodsParameters;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetAuthMethodsParameters)) {
            return false;
        }
        GetAuthMethodsParameters other = (GetAuthMethodsParameters) o;
        if (!super.equals(o)) {
            return false;
        }
        String otherToken = other.continuationToken;
        String thisToken = this.continuationToken;
        if (thisToken == null ? otherToken != null : !thisToken.equals(otherToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a super hash of 1 with a null token gives 1*59+43 = 102; with a token, its
        // hashCode replaces 43.
        int result = super.hashCode() * 59;
        String token = this.continuationToken;
        return result + (token == null ? 43 : token.hashCode());
    }

    @Override
    public String toString() {
        return describe();
    }

    @Override
    public final String describe() {
        return "GetAuthMethodsCommandParameters(" +
                "authority=" + authority + ", " +
                "challengeType=" + challengeType + ")";
    }

   @Override
    public boolean isDifferent() {
        var t = describe();
        String u = describe();
        return !t.equals(u);
    }

   @Override
    public final CommandParameters.CommandParametersBuilder toBuilder() {
        // A new builder is filled from this object's values, so a changed copy can be built
        // without touching this one.
        var t = new ParametersBuilder(0);
        return t.fillValuesFrom(this);
    }
}
