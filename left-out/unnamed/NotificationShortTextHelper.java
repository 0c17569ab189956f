/*
 * Static helper that removes a notification builder's short critical text by setting it to null.
 */
package unnamed;

import android.app.Notification;

public final class NotificationShortTextHelper {

    private NotificationShortTextHelper() {
    }

    public static void clearShortCriticalText(Notification.Builder builder) {
        builder.setShortCriticalText(null);
    }
}
