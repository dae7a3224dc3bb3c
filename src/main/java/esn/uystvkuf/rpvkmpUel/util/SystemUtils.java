package esn.uystvkuf.rpvkmpUel.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 系统工具类
 *
 */
public final class SystemUtils {

    public static boolean isPackageInstalled(final Context context, final String packageName) {
        return DeviceInfo.isPackageInstalled(context, packageName);
    }

    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
