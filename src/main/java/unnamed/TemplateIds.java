package unnamed;

/**
 * The ids of the built-in templates, as stored in key_data.template_id. A key with no template id
 * belongs to the account (login) template.
 */
public final class TemplateIds {
    public static final String generic = "generic";
    public static final String account = "login";
    /** The login form's template: the account template. */
    public static final String LOGIN = account;
    public static final String bankCard = "bank_card";
    public static final String idCard = "id_card";
    public static final String note = "note";
    public static final String address = "address";
    public static final String contact = "contact";
    public static final String wifi = "wifi";
    /** Not a template of its own: it lists the archived (recycled) keys. */
    public static final String archive = "archive";

    private TemplateIds() {
    }
}
