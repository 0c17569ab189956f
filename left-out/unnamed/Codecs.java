/*
 * Holds one shared BinaryCodec and one shared TextCodec as static fields.
 */
package unnamed;

public final class Codecs {

    public static final BinaryCodec primaryCodec = new BinaryCodec();

    public static final TextCodec secondaryCodec = new TextCodec();

    private Codecs() {
    }

}
