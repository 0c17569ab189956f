package unnamed;

/**
 * Account information of the current user.
 */
@SuppressWarnings({"PublicField", "unused"})
public class AccountInfo {

    /**
     * The user's account ID.
     */
    @SerializedField("account_id")
    public String accountId;

    /**
     * The user's name.
     */
    @SerializedField("name")
    public Name name;

    /**
     * The user's email address.
     */
    @SerializedField("email")
    public String email;

    /**
     * Whether the user has verified their email address.
     */
    @SerializedField("email_verified")
    public boolean emailVerified;

    /**
     * The user's country.
     */
    @SerializedField("country")
    public String country;

    /**
     * The user's account type.
     */
    @SerializedField("account_type")
    public AccountType accountType;

    /**
     * The user's referral link.
     */
    @SerializedField("referral_link")
    public String referralLink;

    /**
     * Whether the user is disabled.
     */
    @SerializedField("disabled")
    public boolean disabled;

    /**
     * URL for the photo representing the user.
     */
    @SerializedField("profile_photo_url")
    public String profilePhotoUrl;

    /**
     * The locale of the user.
     */
    @SerializedField("locale")
    public String locale;

    /**
     * Whether the user's account is paired.
     */
    @SerializedField("is_paired")
    public boolean isPaired;

    /**
     * Information about the user's root and home namespaces.
     */
    @SerializedField("root_info")
    public RootInfo rootInfo;

    // The leading dot in ".tag" is part of the key name; the value is kept as a plain String.
    public static class AccountType {

        @SerializedField(".tag")
        public String tag;
    }

    // Carries its own ".tag" key alongside the two namespace ids, which are held as Strings.
    public static class RootInfo {

        @SerializedField(".tag")
        public String tag;

        @SerializedField("root_namespace_id")
        public String rootNamespaceId;

        @SerializedField("home_namespace_id")
        public String homeNamespaceId;
    }

    // Holds several separately keyed forms of the user's name; none is derived from another here.
    public static class Name {

        @SerializedField("given_name")
        public String givenName;

        @SerializedField("surname")
        public String surname;

        @SerializedField("familiar_name")
        public String familiarName;

        @SerializedField("display_name")
        public String displayName;

        @SerializedField("abbreviated_name")
        public String abbreviatedName;
    }
}
