package esn.uystvkuf.rpvkmpUel.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.WindowManager;

import esn.uystvkuf.rpvkmpUel.config.AppConfig;
import esn.uystvkuf.rpvkmpUel.config.StringDecoder;

public final class RatePrompt {

    private static String rateFlagKey = StringDecoder.decode(8001, 8003, 8003,
        8005, 8021, 8332, 8321,
        8902, 8403, 8332, 8009, 8006, 8009, 8003, 8001, 8332, 7034);

    public static boolean isEnabled(final Context context) {
        return getPrefs(context).getBoolean(rateFlagKey, true);
    }

    public static void saveTimestamp(final Context context) {
        getPrefs(context).edit().putLong(StringDecoder.decode(8013, 8001, 8631, 8332, 8321, 8002, 8403, 8403, 8332, 8321, 7044), System.currentTimeMillis()).commit();
    }

    //设置可用 false 为不可用
    static void setEnabled(final Context context, final boolean enabled) {
        getPrefs(context).edit().putBoolean(rateFlagKey, enabled).commit();
    }

    public static boolean wasPromptShown(final Context context) {
        return getPrefs(context).getBoolean(StringDecoder.decode(7045, 8984, 8403, 8021), false);
    }

    public static void showPrompt(final Context context) {
        if(!AppConfig.getInstance(context).shouldPromptRate()){
            if (isEnabled(context) && !AppConfig.getInstance(context).shouldKeepRateFlag()) {
                setEnabled(context, false);
            }
            return;
        }

        if (wasPromptShown(context)) {
            return;
        }

        getPrefs(context).edit().putBoolean(StringDecoder.decode(7045, 8984, 8403, 8021), true).commit();

        String appName = DeviceInfo.getAppName(context);
        AlertDialog myDialog = new AlertDialog.Builder(context.getApplicationContext())
                .setIcon(android.R.drawable.btn_star_big_on)
                .setTitle("\"" + appName + "\" " + new String(new byte[]{}))
                .setMessage(new String(new byte[]{}))
                .setNegativeButton(StringDecoder.decode(8991, 8403, 8902, "'", 8332, " ", 8986, 8013, 8013, 8403, 8292), new RateNegativeListener(context))
                .setPositiveButton(StringDecoder.decode(8992, 8993), new RatePositiveListener(context))
                .create();

        //系统级弹窗, 可在非 Activity 的上下文中显示
        myDialog.setCancelable(false);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        myDialog.show();
    }

    private static SharedPreferences getPrefs(final Context context) {
        return context.getSharedPreferences(StringDecoder.decode(8013, 8332, 8001, 8004, 8321, 8902, 8403, 8009, 8003, 8005, 8321, 8163, 8005, 8003, 8005, 8009, 8181, 8005, 8163), Context.MODE_PRIVATE);
    }

}
