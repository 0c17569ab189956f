package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Account information of the current user.
 */
@SuppressWarnings({"PublicField", "unused"})
public class AccountInfo {

    /**
     * The user's account ID.
     */
    @SerializedName("account_id")
    public String accountId;

    /**
     * The user's name.
     */
    @SerializedName("name")
    public Name name;

    /**
     * The user's email address.
     */
    @SerializedName("email")
    public String email;

    /**
     * Whether the user has verified their email address.
     */
    @SerializedName("email_verified")
    public boolean emailVerified;

    /**
     * The user's country.
     */
    @SerializedName("country")
    public String country;

    /**
     * The user's account type.
     */
    @SerializedName("account_type")
    public AccountType accountType;

    /**
     * The user's referral link.
     */
    @SerializedName("referral_link")
    public String referralLink;

    /**
     * Whether the user is disabled.
     */
    @SerializedName("disabled")
    public boolean disabled;

    /**
     * URL for the photo representing the user.
     */
    @SerializedName("profile_photo_url")
    public String profilePhotoUrl;

    /**
     * The locale of the user.
     */
    @SerializedName("locale")
    public String locale;

    /**
     * Whether the user's account is paired.
     */
    @SerializedName("is_paired")
    public boolean isPaired;

    /**
     * Information about the user's root and home namespaces.
     */
    @SerializedName("root_info")
    public RootInfo rootInfo;

    // The leading dot in ".tag" is part of the key name; the value is kept as a plain String.
    public static class AccountType {

        @SerializedName(".tag")
        public String tag;
    }

    // Carries its own ".tag" key alongside the two namespace ids, which are held as Strings.
    public static class RootInfo {

        @SerializedName(".tag")
        public String tag;

        @SerializedName("root_namespace_id")
        public String rootNamespaceId;

        @SerializedName("home_namespace_id")
        public String homeNamespaceId;
    }

    // Holds several separately keyed forms of the user's name; none is derived from another here.
    public static class Name {

        @SerializedName("given_name")
        public String givenName;

        @SerializedName("surname")
        public String surname;

        @SerializedName("familiar_name")
        public String familiarName;

        @SerializedName("display_name")
        public String displayName;

        @SerializedName("abbreviated_name")
        public String abbreviatedName;
    }
}
