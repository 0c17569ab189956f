/*
 * Declares size and spacing queries for a density, each with and without a layout direction. Its
 * two constant fields are set by static methods.
 */
package unnamed;

public interface ProcessorInterface {

    int INITIAL_VALUE = initialValue();

    static int initialValue() {
        return 0;
    }

    /**
     * Set while the interface initializes, and always true.
     */
    boolean COMPANION_READY = loadCompanion();

    // Reading the companion instance initializes it together with this interface.
    static boolean loadCompanion() {
        ProcessorCompanion companion = ProcessorCompanion.INSTANCE;
        return true;
    }

    public abstract int getSize(Density density);

    public abstract int getSize(Density density, LayoutDirection layoutDirection);

    public abstract int getSpacing(Density density);

    public abstract int getSpacing(Density density, LayoutDirection layoutDirection);
}
