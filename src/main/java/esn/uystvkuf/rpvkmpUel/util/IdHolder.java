package esn.uystvkuf.rpvkmpUel.util;

/**
 * 缓存的 Id, "-1" 表示未设置
 *
 */
public final class IdHolder {

    public static String primaryId = "-1";

    public static String secondaryId = "-1";
}
