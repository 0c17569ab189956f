/*
 * Config with four fields that can be filled from another config without overwriting values
 * already set; INSTANCE holds a full default set. A null name, null mode, level 0 or null enabled
 * counts as unset.
 */
package unnamed;

public final class MergeableConfig {

    public static final MergeableConfig INSTANCE;
    public String name;
    public ConfigMode mode;
    public int level;
    public Boolean enabled;
    public MergeableConfig(String name) {
        this.name = name;
    }

    public MergeableConfig() {
    }

    public MergeableConfig(int i) {
    }

    /**
     * Returns true only if all four fields were set before the call. With a null argument it only
     * reports that. Any copied field makes the result false, even if the copied value is itself
     * unset.
     */
    public final boolean mergeFrom(MergeableConfig config) {
        boolean complete;
        if (config == null) {
            String currentName = this.name;
            return (currentName == null || this.mode == null || this.level == 0 || this.enabled == null) ? false : true;
        }
        if (this.name == null) {
            this.name = config.name;
            complete = false;
        } else {
            complete = true;
        }
        if (this.mode == null) {
            this.mode = config.mode;
            complete = false;
        }
        if (this.level == 0) {
            this.level = config.level;
            complete = false;
        }
        if (this.enabled != null) {
            return complete;
        }
        this.enabled = config.enabled;
        return false;
    }

    static {
        MergeableConfig config = new MergeableConfig();
        INSTANCE = config;
        config.name = "";
        config.mode = ConfigMode.NATIVE;
        config.level = 1;
        config.enabled = Boolean.FALSE;
    }
}
