/*
 * Holds media picker settings (a picker type, a selection cap and a selection mode), with defaults
 * computed at construction. Options carries the same defaults but keeps the cap and mode in final
 * fields.
 */
package unnamed;

import android.provider.MediaStore;

public final class MediaPickerConfig {

    public PickerType pickerType = PickerDefaults.Types.DEFAULT;
    public int maxLimit;
    public PickerDefaults.SelectionMode selectionMode;

    public MediaPickerConfig() {
        Environment env = Environment.INSTANCE;
        env.getClass();
        PickerDefaults.defaults.getClass();
        // When the system photo picker is available, its own maximum is used. Otherwise the cap is
        // Integer.MAX_VALUE, which in effect means no limit.
        this.maxLimit = PickerDefaults.PhotoPicker.isPhotoPickerAvailable()
                ? MediaStore.getPickImagesMaxLimit()
                : Integer.MAX_VALUE;
        this.selectionMode = PickerDefaults.SelectionMode.Mode.single;
    }

    public static final class Options {

        public final PickerDefaults.SelectionMode.Mode selectionMode;
        public final int maxLimit;
        public PickerType pickerType = PickerDefaults.Types.DEFAULT;

        public Options() {
            Environment env = Environment.INSTANCE;
            env.getClass();
            PickerDefaults.defaults.getClass();
            this.maxLimit = PickerDefaults.PhotoPicker.isPhotoPickerAvailable()
                    ? MediaStore.getPickImagesMaxLimit()
                    : Integer.MAX_VALUE;
            this.selectionMode = PickerDefaults.SelectionMode.Mode.single;
        }
    }
}
