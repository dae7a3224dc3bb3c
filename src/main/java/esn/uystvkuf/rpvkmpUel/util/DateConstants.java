package esn.uystvkuf.rpvkmpUel.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日历工具类
 *
 */
public final class DateConstants
{
    //日历格式化类
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
            Locale.CHINA);
    public static long lastShownTime = 0L;
}
