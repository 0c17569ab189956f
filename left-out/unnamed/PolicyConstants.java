/*
 * Exposes the FrameMapper singleton as the default policy constant.
 */
package unnamed;

public abstract class PolicyConstants {
	public static final FrameMapper DEFAULT_POLICY = FrameMapper.INSTANCE;
}
