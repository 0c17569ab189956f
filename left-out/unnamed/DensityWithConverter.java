/*
 * Implements Density with fixed density and font-scale values and hands sp conversions to a
 * FontScaleConverter. Equality, hashing and toString cover all three fields.
 */
package unnamed;

public final class DensityWithConverter implements Density {
    public final FontScaleConverter converter;
    public final float density;
    public final float fontScale;

    public DensityWithConverter(float f, float f2, FontScaleConverter fontScaleConverter) {
        this.density = f;
        this.fontScale = f2;
        this.converter = fontScaleConverter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityWithConverter)) {
            return false;
        }
        DensityWithConverter densityWithConverter = (DensityWithConverter) obj;
        // Float.compare treats NaN as equal to NaN and treats 0.0f and -0.0f as different, which
        // matches the Float.hashCode used in hashCode.
        return Float.compare(this.density, densityWithConverter.density) == 0 && Float.compare(this.fontScale, densityWithConverter.fontScale) == 0 && this.converter.equals(densityWithConverter.converter);
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final int hashCode() {
        // Hashes density first, mixes in fontScale through Formatter.mixHash with multiplier 31,
        // then adds the converter's hash, using the same three fields as equals.
        return this.converter.hashCode() + Formatter.mixHash(this.fontScale, Float.hashCode(this.density) * 31, 31);
    }

    @Override
    public final float toPx(long j) {
        // Reads the unit type from the packed long. Only Sp is accepted, and its unpacked value
        // goes through convertSpToDp; any other type goes to CoroutineErrors.illegalState, after
        // which 0 is returned.
        long unitType = TextUnitBits.getType(j);
        TextUnit.Companion.getClass();
        if (TextUnit.isSame(unitType, TextUnit.Sp)) {
            float converted = this.converter.convertSpToDp(TextUnitBits.getValue(j));
            HashConstants hashConstants = FloatUtils.DEFAULT;
            return converted;
        }
        CoroutineErrors.illegalState("Only Sp can convert to Px");
        return 0.0f;
    }

    @Override
    public final long toSp(float f) {
        // Converts with convertDpToSp, then packs the result together with the type bits
        // 4294967296L.
        return Packing.pack(this.converter.convertDpToSp(f), 4294967296L);
    }

    @Override
    public final String toString() {
        return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ')';
    }
}
