package unnamed;

import android.content.Context;

/**
 * The field the user named for an app's form (a custom field the parser does not recognise), saved
 * per package as JSON under "field_rule_" and the package name.
 */
public final class FieldRules {
    private FieldRules() {
    }

    /**
     * The package's saved rule, or null.
     */
    public static Rule find(Context context, String packageName) {
        String json = PrefsManager.getInstance().prefs.getString("field_rule_" + packageName, null);
        return json == null ? null : (Rule) JsonUtils.fromJson(json, Rule.class);
    }

    public static final class Rule {
        public boolean enabled;
        /** The field's view id, without the package. */
        public String viewId;
    }
}
