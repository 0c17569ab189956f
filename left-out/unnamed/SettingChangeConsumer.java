/*
 * Reacts to a boolean change by storing false under the flag setting key.
 */
package unnamed;

import app.dalsatix.passstore.module.setting.SettingKey;

public final class SettingChangeConsumer
implements ValueConsumer {
    public static final SettingChangeConsumer INSTANCE = new SettingChangeConsumer();

    @Override
    public final void accept(Object object) {
        // The input must be a Boolean or the cast throws, but its value is ignored, so true and
        // false both store false.
        object = (Boolean)object;
        SettingKey.COMPANION.getClass();
        PrefsManager.getInstance().putBoolean(SettingKey.FLAG_SETTING, false);
    }
}
