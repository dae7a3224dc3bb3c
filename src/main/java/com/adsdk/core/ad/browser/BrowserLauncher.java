package com.adsdk.core.ad.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 浏览器启动器
 * 
 *
 */
public final class BrowserLauncher {
    
    private static BrowserLauncher instance = null;
    
    /**
     * 获取实例
     * 
     * @return 实例
     */
    public static BrowserLauncher getInstance() {
        if (instance == null) {
            instance = new BrowserLauncher();
        }
        return instance;
    }
    
    /**
     * 用浏览器打开链接
     * 
     * @param context
     *            上下文
     * @param url
     *            链接
     */
    public static void open(final Context context, final String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    
}
