/*
 * Converts between pixels, dp and font-scaled text units, using only the density and font scale
 * getters. Pixels are divided by density to get dp and multiplied by it to go back. Text values
 * pass through the font scale, and from scale 1.03 up a FontScaleConverter is used when one is
 * found. Two helpers convert a packed long whose high and low 32 bits each hold a float.
 */
package unnamed;

public interface Density {
    float getDensity();

    float getFontScale();

    default float intToDp(int dp) {
        // Divides by density, so at density 2 intToDp(10) gives 5.
        return dp / getDensity();
    }

    default float toDp(float px) {
        return px / getDensity();
    }

    default int roundToPx(float dp) {
        float px = dpToPx(dp);
        // Both positive and negative infinity give Integer.MAX_VALUE, and finite values round to
        // the nearest int.
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        } else {
            return Math.round(px);
        }
    }

    default float dpToPx(float f) {
        return getDensity() * f;
    }

    default long toSp(float dp) {
        // Font scales from 1.03 on are converted non-linearly
        if (getFontScale() >= 1.03F) {
            FontScaleConverter converter = FontScaling.converterFor(getFontScale());
            return TextUnitFactory.create(converter != null ? converter.toSp(dp) : dp / getFontScale(), 4294967296L);
        } else {
            return TextUnitFactory.create(dp / getFontScale(), 4294967296L);
        }
    }

    default float spToPx(long l) {
        if (!TextUnitType.matches(TextUnitUtils.typeOf(l), TextUnitType.SP)) {
            Preconditions.fail("Only Sp can convert to Px");
        }
        // The raw value is scaled by the font scale in toPx and then by density, so at scale 1.0
        // and density 2 a value of 8 becomes 16.
        return dpToPx(toPx(l));
    }

    default float toPx(long l) {
        if (!TextUnitType.matches(TextUnitUtils.typeOf(l), TextUnitType.SP)) {
            Preconditions.fail("Only Sp can convert to Px");
        }
        if (getFontScale() < 1.03F) {
            return getFontScale() * TextUnitUtils.rawValueOf(l);
        }
        FontScaleConverter converter = FontScaling.converterFor(getFontScale());
        return converter == null ? (getFontScale() * TextUnitUtils.rawValueOf(l)) : converter.toPx(TextUnitUtils.rawValueOf(l));
    }

    default long pxToSp(float px) {
        return toSp(toDp(px));
    }

    default long toDpSize(long packedValue) {
        // A value equal to the constant returns PackedSize.UNSPECIFIED. Otherwise the high and low
        // 32 bits are read as floats, and each is divided by density.
        if (packedValue != 9205357640488583168L) {
            return UintCompat.constructor_impl(toDp(Float.intBitsToFloat((int)(packedValue >> 32))),
                    toDp(Float.intBitsToFloat((int)(packedValue & 0xFFFFFFFFL))));
        } else {
            return PackedSize.UNSPECIFIED;
        }
    }

    default long toPxFromSpPacked(long j) {
        if (j != 9205357640488583168L) {
            float widthOf = dpToPx(PackedSize.widthOf(j));
            float heightOf = dpToPx(PackedSize.heightOf(j));
            return ((long) Float.floatToRawIntBits(widthOf) << 32) | Float.floatToRawIntBits(heightOf) & 0xffffffffL;
        }
        return IntSize.UNSPECIFIED;
    }
}
