/*
 * Single-argument function that casts its input to Frame and returns a Pair2 of FrameTag.INSTANCE
 * and a FrameAction built from 7 and that frame.
 */
package unnamed;

public final class FrameMapper extends Lambda implements ErrorCallback
{
    public final static FrameMapper INSTANCE = new FrameMapper();

    public FrameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Frame frame = (Frame) o;
        FrameAction action = new FrameAction(7, frame);
        return new Pair2(FrameTag.INSTANCE, action);
    }
}
