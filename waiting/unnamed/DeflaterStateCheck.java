package unnamed;

import java.util.zip.Deflater;

public final class DeflaterStateCheck implements BooleanSupplier {
    public final Deflater deflater;
    public final int mode;

    public DeflaterStateCheck(Deflater deflater, int i) {
        mode = i;
        this.deflater = deflater;
    }

    @Override
    public final Object invoke() {
        // Mode 0 stays true while the deflater still has input left; any other mode stays true
        // until it has finished.
        switch (mode) {
            case 0:
                return !deflater.needsInput();
            default:
                return !deflater.finished();
        }
    }
}
