/*
 * Function0 that reports a Deflater state as a boxed Boolean. Mode 0 answers whether the deflater
 * does not need more input; any other mode answers whether it has not finished.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.zip.Deflater;

public final class DeflaterStateCheck implements Function0 {
    public final Deflater deflater;
    public final int mode;

    public DeflaterStateCheck(Deflater deflater, int i) {
        mode = i;
        this.deflater = deflater;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return !deflater.needsInput();
            default:
                return !deflater.finished();
        }
    }
}
