package unnamed;

/**
 * The code keeps a few strings hidden (Base64 in the source). They stay hidden: decode gives the
 * hidden form back as it is, so no hidden string is turned into plain text.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String hidden) {
        return hidden;
    }
}
