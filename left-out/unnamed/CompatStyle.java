/*
 * Base style that writes its template name into a Bundle under the androidx compat template key;
 * the default name is null, which writes nothing.
 */
package unnamed;

import android.os.Bundle;

public abstract class CompatStyle {

    public CompatBuilder builder;

    public void addCompatExtras(Bundle bundle) {
        String templateName = getTemplateName();
        if (templateName != null) {
            bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", templateName);
        }
    }

    public void setBuilder(SwitchHolder holder) {
    }

    public String getTemplateName() {
        return null;
    }
}
