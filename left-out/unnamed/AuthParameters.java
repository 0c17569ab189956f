/*
 * Value object for authentication command parameters. It holds a scope list, a client id string
 * and an authentication scheme, each copied once from the builder and never reassigned. equals and
 * hashCode extend the parent's versions with these three fields, and two nulls count as equal.
 */
package unnamed;

import com.microsoft.identity.common.java.authscheme.AbstractAuthenticationScheme;

import java.util.List;

/**
 * 认证信息
 */
public abstract class AuthParameters extends CommandParameters2 {
    
    /* ----------------------------------- Variable ----------------------------------- */

    public final List<String> scopes;
    public final String clientId;
    public final AbstractAuthenticationScheme authScheme;

    /* ----------------------------------- Function ----------------------------------- */
    
    public AuthParameters(SignInTokenParametersBuilder builder) {
        // The parent copies its own builder fields first, and the three fields below are read from
        // the same builder afterwards.
        super(builder);
        scopes = builder.scopes;
        clientId = builder.claimsRequestJson;
        authScheme = builder.authenticationScheme;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AuthParameters)) {
            return false;
        }
        AuthParameters authParameters = (AuthParameters) obj;
        // canEqual is asked of the other object, so a subclass that narrows equality can refuse
        // the match even when this side would accept it. The parent's fields must also match.
        if (!authParameters.canEqual(this) || !super.equals(obj)) {
            return false;
        }
        List<String> list = scopes;
        List<String> list2 = authParameters.scopes;
        // Each field comparison treats null as equal only to null and otherwise defers to the
        // field's own equals.
        if (list == null ? list2 != null : !list.equals(list2)) {
            return false;
        }
        String str = clientId;
        String str2 = authParameters.clientId;
        if (str == null ? str2 != null : !str.equals(str2)) {
            return false;
        }
        AbstractAuthenticationScheme abstractAuthenticationScheme = authScheme;
        AbstractAuthenticationScheme abstractAuthenticationScheme2 = authParameters.authScheme;
        if (abstractAuthenticationScheme != null ? abstractAuthenticationScheme.equals(abstractAuthenticationScheme2) : abstractAuthenticationScheme2 == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from the parent hash times 59. For each field it adds that field's hash, or 43
        // for null, and multiplies by 59 between steps. With all three fields null and parent hash
        // h, the result is ((h*59+43)*59+43)*59+43.
        int hash = super.hashCode() * 59;
        List<String> list = scopes;
        int i = 43;
        int hashCode = list == null ? 43 : list.hashCode();
        String str = clientId;
        int i3 = (hash + hashCode) * 59;
        int hashCode2 = str == null ? 43 : str.hashCode();
        AbstractAuthenticationScheme abstractAuthenticationScheme = authScheme;
        int i4 = (i3 + hashCode2) * 59;

        if (abstractAuthenticationScheme != null) {
            i = abstractAuthenticationScheme.hashCode();
        }

        return i4 + i;
    }
}
