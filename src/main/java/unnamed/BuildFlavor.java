/*
 * Reports whether ChannelUtil's channel is exactly "googleplay"; a null channel gives false.
 */
package unnamed;

/**
 * 分流构建
 *
 */
public final class BuildFlavor {

  public static final BuildFlavor INSTANCE = new BuildFlavor();

  private BuildFlavor() {
  }

  /**
   * 判断当前是否为googleplay渠道构建
   *
   * @return 当前是否为googleplay渠道构建
   */
  public static boolean isGooglePlayBuild() {
    return "googleplay".equals(ChannelUtil.getChannel());
  }
}
