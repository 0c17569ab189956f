package unnamed;

/**
 * One entry of an Aliyun drive file's part_info_list (the parts of an upload). Nothing reads its
 * fields yet.
 */
public final class PartInfo {
}
