package esn.uystvkuf.rpvkmpUel.util;

import android.content.Context;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.json.JSONObject;

/**
 * 工具类
 *
 */
public final class Utils {
    /**
     * 获取当前时间的小时(24h)
     */
    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 获取Icon
     *
     * @param index 取模 nIndex % 4
     * @return 根据index对应的Icon
     */
    public static int getIconRes(final int index) {
        int icon;
        switch (index % 4) {
            case 0:
                icon = android.R.drawable.sym_def_app_icon;
                break;
            case 1:
                icon = android.R.drawable.ic_menu_add;
                break;
            case 2:
                icon = android.R.drawable.btn_star_big_on;
                break;
            case 3:
                icon = android.R.drawable.ic_dialog_email;
                break;
            default:
                icon = android.R.drawable.sym_def_app_icon;
                break;
        }
        return icon;
    }
    
    /**
     * 与当前日期相差的天数
     * @param lastShownTime 毫秒时间戳
     */
    public static int daysBetween(final long lastShownTime) {
        final Calendar calendar = Calendar.getInstance();
        final long currentDay = (calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 86400000L;
        calendar.setTimeInMillis(lastShownTime);
        return (int) (currentDay - (calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 86400000L);
    }

    /**
     * dip to px
     * @param context 上下文
     * @param dip dip
     * @return valuePx
     */
    public static int dpToPx(final Context context, final float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    /**
     * 解析16进制
     *
     * @param hexColor 16进制
     * @return 10进制
     */
    public static int parseHex(final String hexColor) {
        int rgb = 0;
        if (hexColor.length() == 8) {
            rgb = (int) Long.parseLong(hexColor, 16);
        }
        return rgb;
    }

    /**
     * 统计不早于当前小时的个数
     *
     * @param hours 0-23
     * @return 个数
     */
    public static int countUpcomingHours(final String... hours) {
        final int[] iHours = new int[hours.length];
        for (int i = 0; i < hours.length; i++) {
            iHours[i] = Integer.parseInt(hours[i]);
        }
        final int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int count = 0;
        for (int i = 0; i < iHours.length; i++) {
            if (iHours[i] >= currentHour) {
                count++;
            }
        }
        return count;
    }

    /**
     * 计算时间 ,+ ""
     *
     * @param startMillis 开始时间
     * @param endMillis   结束时间
     * @return 计算间隔...
     */
    public static String formatDuration(final long startMillis, final long endMillis) {
        final long millis = endMillis - startMillis;
        final StringBuilder sb = new StringBuilder();
        sb.append(millis / (1000 * 60 * 60));
        sb.append("");
        sb.append(millis % (1000 * 60 * 60) / (1000 * 60));
        sb.append("");
        sb.append(millis % (1000 * 60 * 60) % (1000 * 60) / (1000));
        sb.append("");
        return sb.toString();
    }

    /**
     * 获取json中的字符串
     *
     * @param json         Json
     * @param key          key
     * @param defaultValue 默认
     * @return 字符串
     */
    public static String optString(final JSONObject json, final String key, final String defaultValue) {
        String value = defaultValue;
        try {
            if (json != null) {
                if (json.has(key) && !json.getString(key).equals("")) {
                    value = json.getString(key);
                }
            }
        } catch (final Exception ignore) {
        }
        return value;
    }

    /**
     * 请求参数
     *
     * @param params        参数
     * @param enc           编码
     * @return 请求的字符串
     * -- 获取 key = value
     */
    @SuppressWarnings("unchecked")
    public static StringBuffer buildQuery(final Map params, final String enc) {
        final StringBuffer sb = new StringBuffer();
        try {
            final Set es = params.entrySet();
            for (final Object e : es) {
                final Map.Entry<String, String> entry = (Map.Entry<String, String>) e;
                sb.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), enc)).append("&");
            }
            sb.deleteCharAt(sb.length() - 1);
        } catch (final Exception ignore) {
        }
        return sb;
    }

    /**
     * Json转化成Properties
     *
     * @param json JSONObject
     * @return Properties
     */
    public static Properties toProperties(final JSONObject json) {
        final Properties properties = new Properties();
        try {
            for (final Iterator<String> it = json.keys(); it.hasNext(); ) {
                final String key = it.next();
                properties.put(key, json.get(key));
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * 相等的, a 为 null 时返回 true
     *
     * @param a     a
     * @param datas 需要比较的字符串
     * @return 是否相等
     */
    public static boolean equalsAny(final String a, final String... datas) {
        if (a != null) {
            try {
                for (int i = 0; i < datas.length; i++) {
                    if (a.equals(datas[i])) {
                        return true;
                    }
                }
            } catch (final Exception ignore) {  }
            return false;
        }
        return true;
    }

    /**
     * ugly.....
     * 判断必需m数据
     *
     * @param jo      json
     * @param keys keys
     * @return 是否存在
     */
    public static boolean hasAllKeys(final JSONObject jo, final String... keys) {
        if (jo != null) {
            for (final String item : keys) {
                if (jo.isNull(item)) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 当前点是否在数组内
     *
     * @param round 范围
     * @return 是否在
     */
    public static boolean isCurrentHourIn(final int... round) {
        final int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        for (final int item : round) {
            if (item == hour) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否相似 ...
     *
     * @param a a
     * @param b b
     * @return 是否相同
     */
    public static boolean intersects(final String[] a, final String... b) {
        if (a != null) {
            for (int i = 0; i < a.length; i++) {
                for (int j = 0; j < b.length; j++) {
                    if (a[i].equals(b[j])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 安全转型
     *
     * @param text 字符串
     * @return 转型为int
     */
    public static int parseIntSafe(final String text) {
        int value = 0;
        try {
            if (text != null && !text.equals("")) {
                value = Integer.parseInt(text);
            }
        } catch (final Exception ignore) { }
        return value;
    }

    /**
     * 计算下一个时间戳 ms
     *
     * @param hours 计算指定时间us(0-23)...
     * @return 时间戳
     */
    public static long millisUntilNextHour(final int... hours) {

        final Calendar calendar = Calendar.getInstance();
        final int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

        Arrays.sort(hours);

        int nextHour = 0;

        for (final int i : hours) {
            if (i - currentHour > 0) {
                nextHour = i;
                break;
            }
        }

        if (nextHour == 0) {
            return 0;
        } else {
            final long currentTimeMillis = calendar.getTimeInMillis();
            calendar.add(Calendar.HOUR, nextHour - currentHour);
            calendar.set(Calendar.MINUTE, 0);
            return calendar.getTimeInMillis() - currentTimeMillis;
        }
    }

    /**
     * 解析字符串数组为int[]
     *
     * @param s String[]
     * @return int[]
     */
    public static int[] parseIntArray(final String... s) {
        final int[] iHours = new int[s.length];
        for (int i = 0; i < s.length; i++) {
            iHours[i] = Integer.parseInt(s[i]);
        }
        return iHours;
    }

    /**
     * 是否不为 "-1"
     *
     * @param appId id
     * @return 不为 "-1" 时返回 true
     */
    public static boolean isNotDefault(final String appId) {
        boolean flag = false;
        try {
            if (!appId.equals("-1")) {
                flag = true;
            }
        } catch (final Exception ignore) {
        }
        return flag;
    }

    /**
     * 解析json
     *
     * @param json 字符串
     * @return json
     */
    public static JSONObject parseJson(final String json) {
        JSONObject o = null;
        try {
            o = new JSONObject(json);
        } catch (final Exception ignore) { }
        return o;
    }
}
