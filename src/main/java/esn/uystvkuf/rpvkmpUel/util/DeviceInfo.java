package esn.uystvkuf.rpvkmpUel.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.DisplayMetrics;

/**
 * 设备信息
 *
 */
public final class DeviceInfo {
    private static int screenWidth = 0;
    private static int screenHeight = 0;

    public static void init(final Context context) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static int getScreenWidth(final Context context) {
        if (screenWidth == 0) {
            init(context);
        }
        return screenWidth;
    }

    public static int getScreenHeight(final Context context) {
        if (screenHeight == 0) {
            init(context);
        }
        return screenHeight;
    }

    public static boolean hasExternalStorage(final Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getAppName(final Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static boolean isPackageInstalled(final Context context, final String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (final PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
