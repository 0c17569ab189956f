/*
 * Lists the states or choices for how an item is obtained.
 */
package unnamed;

public enum DownloadPolicy {
    MARKET,
    /**
     * 下载
     */
    DOWNLOAD,
    /**
     * 仅WIFI下自动下载
     */
    AUTO_DOWNLOAD_IF_WIFI,
    /**
     * 已下载
     */
    DOWNLOADED,
}
