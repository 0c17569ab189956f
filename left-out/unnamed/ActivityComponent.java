/*
 * Builds an API client from a context, an activity and settings by passing every argument straight
 * to the base class. Two shared static instances are created once when the class loads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class ActivityComponent
extends ApiClientBase
implements ApiClientContract {
    public static final ClientKeyToken defaultRegistry = new ClientKeyToken();
    public static final ClientFactory defaultPolicy = new ClientFactory();

    public ActivityComponent(Context context, Activity activity, AppUtils appUtils, ConstantsHolder2 constantsHolder2, ClientSettingsBundle settings) {
        super(context, activity, appUtils, constantsHolder2, settings);
    }
}
