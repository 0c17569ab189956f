/*
 * Maps a Timestamp to Boolean.FALSE when its value is 16 and to the formatted value otherwise. The
 * first argument is ignored.
 */
package unnamed;

public final class NullableTimeMapper implements TwoArgFunction {
    /**
     * Holds no state, so one shared instance is enough.
     */
    public static final NullableTimeMapper INSTANCE = new NullableTimeMapper();


    @Override
    public final Object invoke(Object obj, Object obj2) {
        long j = ((Timestamp) obj2).value;

        if (j == 16) {
            return Boolean.FALSE;
        }
        return ValueFormatter.format(j);
    }
}
