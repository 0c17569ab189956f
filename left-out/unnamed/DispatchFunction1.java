/*
 * Implements a one-argument callback whose behavior is picked by an integer selector fixed at
 * construction. invoke casts its argument to the type that selector expects and returns either a
 * converted value or UnitValue. Selectors 0 to 12 run a supplier, read integer rows from a
 * statement, render a type projection, format a name/value pair, or append format pieces to an
 * ActionDispatcher; some of these build further instances with other selectors and hand them to
 * Combiners.join. Selectors 13 and up convert values in both directions between float, int,
 * packed-long and rectangle forms.
 */
package unnamed;

public final class DispatchFunction1 implements ErrorCallback {
    /**
     * Chooses the branch in invoke. Any value outside 0 to 28, including a negative one, falls to
     * the default branch, which builds a Rect.
     */
    public final int selector;

    /**
     * Ignores its argument and always selects the type projection renderer (selector 2).
     */
    public DispatchFunction1(TypeRenderer typeRenderer) {
        this.selector = 2;
    }

    @Override
    public final Object invoke(Object p0) {
        // Read only by selector 27, as the floor that a negative rounded height is clamped to.
        int i = 0;
        switch (this.selector) {
            case 0:
                ((BooleanSupplier) p0).invoke();
                return UnitValue.INSTANCE;
            case 1:
                SqlStatement statement = (SqlStatement) p0;
                IntList intList = new IntList();
                // Reads column 0 of every remaining row and narrows each long to int, so higher
                // bits are dropped.
                while (statement.step()) {
                    intList.add((int) statement.getLong(0));
                }
                return IntListUtils.toArray(intList);
            case 2:
                TypeProjection typeProjectionBase = (TypeProjection) p0;
                ProjectionVariance variance = typeProjectionBase.variance;
                String rendered;
                // A null variance renders as the star projection "*" without looking at the type.
                if (variance == null) {
                    rendered = "*";
                } else {
                    KotlinType type = typeProjectionBase.type;
                    TypeRenderer typeRenderer = type instanceof TypeRenderer ? (TypeRenderer) type : null;
                    // Types that are TypeRenderer render themselves with true. Other types fall
                    // back to String.valueOf, which gives "null" for a null type.
                    rendered = typeRenderer != null ? typeRenderer.render(true) : String.valueOf(type);
                    // Ordinal 0 adds no prefix, 1 prefixes "in " and 2 prefixes "out ". For
                    // example, a type rendered as "String" with ordinal 2 yields "out String".
                    int ordinal = variance.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            rendered = "in ".concat(rendered);
                        } else if (ordinal == 2) {
                            rendered = "out ".concat(rendered);
                        } else {
                            Preconditions2.unreachable();
                            rendered = null;
                        }
                    }
                }
                return rendered;
            case 3:
                NamedValue pair = (NamedValue) p0;
                String first = (String) pair.first;
                Object second = pair.second;
                // A null second value drops the '=' part: ("a", 1) gives "a=1" and ("a", null)
                // gives "a".
                return second != null ? first + "=" + second : first;
            case 4:
                // Appends ':' before the third dispatch. Reached as the nested step built by
                // selector 10.
                ActionDispatcher dispatchThird = (ActionDispatcher) p0;
                String separator = String.valueOf(':');
                dispatchThird.store.append(new ConstantFormat(separator));
                ActionDispatcher.dispatchThird(dispatchThird);
                return UnitValue.INSTANCE;
            case 5:
                ActionDispatcher.dispatchThird((ActionDispatcher) p0);
                return UnitValue.INSTANCE;
            case 6:
                ((ActionDispatcher) p0).store.append(new ConstantFormat("z"));
                return UnitValue.INSTANCE;
            case 7:
                // Selectors 7 and 9 differ only in the nested steps. 7 chains 10 and then 4
                // (first, ':', second, ':', third). 9 chains 11, 12 and then 5 (first, second,
                // third, with no separators).
                Combiners.join((ActionDispatcher) p0, "Z", new DispatchFunction1(10));
                return UnitValue.INSTANCE;
            case 8:
                ((ActionDispatcher) p0).store.append(new ConstantFormat("z"));
                return UnitValue.INSTANCE;
            case 9:
                Combiners.join((ActionDispatcher) p0, "Z", new DispatchFunction1(11));
                return UnitValue.INSTANCE;
            case 10:
                ActionDispatcher receiver = (ActionDispatcher) p0;
                ActionDispatcher.dispatchFirst(receiver);
                String separator2 = String.valueOf(':');
                receiver.store.append(new ConstantFormat(separator2));
                ActionDispatcher.dispatchSecond(receiver);
                Combiners.join(receiver, "", new DispatchFunction1(4));
                return UnitValue.INSTANCE;
            case 11:
                ActionDispatcher receiver2 = (ActionDispatcher) p0;
                ActionDispatcher.dispatchFirst(receiver2);
                Combiners.join(receiver2, "", new DispatchFunction1(12));
                return UnitValue.INSTANCE;
            case 12:
                ActionDispatcher receiver3 = (ActionDispatcher) p0;
                ActionDispatcher.dispatchSecond(receiver3);
                Combiners.join(receiver3, "", new DispatchFunction1(5));
                return UnitValue.INSTANCE;
            case 13:
                float f = (Float) p0;
                return new AnimationVector1D(f);
            case 14:
                float f2 = ((Integer) p0).intValue();
                return new AnimationVector1D(f2);
            case 15:
                float f3 = ((AnimationVector1D) p0).value;
                // The int cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
                return Integer.valueOf((int) f3);
            case 16:
                float f4 = ((FloatUtils) p0).value;
                return new AnimationVector1D(f4);
            case 17:
                float f5 = ((AnimationVector1D) p0).value;
                return new FloatUtils(f5);
            case 18:
                long packedValue = ((PackedFloats) p0).packedValue;
                // The high 32 bits hold the first float and the low 32 bits the second, each
                // reinterpreted bit for bit.
                float floatFromBits1 = Float.intBitsToFloat((int) (packedValue >> 32));
                HashConstants hashConstants = FloatUtils.Companion;
                float floatFromBits2 = Float.intBitsToFloat((int) (4294967295L & packedValue));
                return new FloatPair(floatFromBits1, floatFromBits2);
            case 19:
                FloatPair floatPair = (FloatPair) p0;
                float f6 = floatPair.x;
                HashConstants hashConstants2 = FloatUtils.Companion;
                float f7 = floatPair.y;
                long floatToRawIntBits1 = Float.floatToRawIntBits(f6);
                // Masking the low word stops a negative y's sign extension from overwriting x's
                // bits in the high word.
                long floatToRawIntBits2 = (Float.floatToRawIntBits(f7) & 4294967295L) | (floatToRawIntBits1 << 32);
                return new PackedFloats(floatToRawIntBits2);
            case 20:
                long packedValue2 = ((IntSize) p0).packedValue;
                float floatFromBits3 = Float.intBitsToFloat((int) (packedValue2 >> 32));
                float floatFromBits4 = Float.intBitsToFloat((int) (packedValue2 & 4294967295L));
                return new FloatPair(floatFromBits3, floatFromBits4);
            case 21:
                FloatPair floatPair2 = (FloatPair) p0;
                float f8 = floatPair2.x;
                float f9 = floatPair2.y;
                long bits8 = Float.floatToRawIntBits(f8);
                return new IntSize((Float.floatToRawIntBits(f9) & 4294967295L) | (bits8 << 32));
            case 22:
                long packedValue3 = ((DpDefaults) p0).packedValue;
                float floatFromBits5 = Float.intBitsToFloat((int) (packedValue3 >> 32));
                float floatFromBits6 = Float.intBitsToFloat((int) (packedValue3 & 4294967295L));
                return new FloatPair(floatFromBits5, floatFromBits6);
            case 23:
                FloatPair floatPair3 = (FloatPair) p0;
                float horizontal = floatPair3.x;
                float vertical = floatPair3.y;
                long bitsHorizontal = Float.floatToRawIntBits(horizontal);
                long bitsVertical = Float.floatToRawIntBits(vertical);
                return new DpDefaults((bitsVertical & 4294967295L) | (bitsHorizontal << 32));
            case 24:
                long packed = ((PackedOffset) p0).packedValue;
                // Unlike case 20, the halves are read as ints and widened to float, not
                // reinterpreted as float bits.
                return new FloatPair((int) (packed >> 32), (int) (packed & 4294967295L));
            case 25:
                FloatPair floatPair4 = (FloatPair) p0;
                int roundX = Math.round(floatPair4.x);
                // Each coordinate is rounded to the nearest int. For example, (1.4, -0.6) rounds
                // to 1 and -1, giving high word 1 and low word 0xFFFFFFFF.
                long packedOffset = Math.round(floatPair4.y) & 4294967295L | (long) roundX << 32;
                return new PackedOffset(packedOffset);
            case 26:
                long packedValue4 = ((PackedSize) p0).packedValue;
                return new FloatPair((int) (packedValue4 >> 32), (int) (packedValue4 & 4294967295L));
            case 27:
                FloatPair floatPair5 = (FloatPair) p0;
                int roundWidth = Math.round(floatPair5.x);
                // Negative sizes clamp to zero. For example, (-0.6, 2.5) rounds to (-1, 3) and
                // packs as width 0, height 3.
                int width = roundWidth < 0 ? 0 : roundWidth;
                int roundHeight = Math.round(floatPair5.y);
                int height = roundHeight >= 0 ? roundHeight : i;
                return new PackedSize((long) width << 32 | height & 4294967295L);
            case 28:
                Rect rect = (Rect) p0;
                return new RectF(rect.left, rect.top, rect.right, rect.bottom);
            default:
                // Catches every selector not listed above, so an unexpected selector casts its
                // argument to RectF.
                RectF rectF = (RectF) p0;
                return new Rect(rectF.left, rectF.top, rectF.right, rectF.bottom);
        }
    }

    public DispatchFunction1(int i) {
        this.selector = i;
    }
}
