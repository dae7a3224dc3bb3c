/*
 * Handles a tap on an ad image. It runs an optional callback and queues a click report on the
 * controller's executor. It then opens the advertised app if that app is installed; otherwise it
 * tries the store package, then a web link, then the controller's target activity. The IconInfo
 * item supplies the controller, the report values, the package name and the links. The report runs
 * on another thread through ClickLogTask while navigation continues here.
 */
package com.adsdk.core.ad.appearance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import java.util.HashMap;
import java.util.Map;

import esn.promo.sdk.prompt.AdController;
import com.adsdk.core.ad.browser.BrowserLauncher;
import esn.promo.sdk.prompt.config.IconInfo;
import esn.uystvkuf.rpvkmpUel.util.DeviceInfo;
import esn.uystvkuf.rpvkmpUel.config.StringDecoder;

/**
 * 按钮点击监听器
 * 
 *
 */
public final class ButtonClickHandler implements OnClickListener {
    
    private ImageButton button;
    private IconInfo item;
    /**
     * Optional; when it is null it is simply skipped.
     */
    private Runnable clickCallback;
    
    /**
     * 构造函数
     * 
     * @param button
     *            点击的按钮
     * @param item
     *            项目
     * @param onClickRunnable
     *            点击后的回调操作
     */
    public ButtonClickHandler(final ImageButton button, final IconInfo item,
            final Runnable onClickRunnable) {
        this.button = button;
        this.item = item;
        this.clickCallback = onClickRunnable;
    }
    
    @Override
    public void onClick(final View v) {
        // The callback runs before the report and the navigation, so it sees the click even when
        // launching later fails.
        if (clickCallback != null) {
            clickCallback.run();
        }
        final AdController controller = item.getOwner();
        final Context context = controller.getContext();
        // 点击统计参数
        Map<String, String> params = new HashMap<String, String>();
        // The keys come from StringDecoder. The values are the item's title, its URL, and the
        // fixed value 2 under the third key.
        params.put(StringDecoder.decode(7002, 8321, 7003), item.getTitle());
        params.put(StringDecoder.decode(7004, 8321, 7005), item.getUrl());
        params.put(StringDecoder.decode(8007, 8163, 8403, 8913, 8021), "2");// 点击
        
        ClickLogTask loggingTask = new ClickLogTask(this, params, controller);
        
        // Posting the report to the executor keeps the network call off the calling thread, and
        // navigation below does not wait for it.
        controller.getExecutor().execute(loggingTask);
        
        // getSubtitle is treated as a package name, both here and for the launch intent below.
        if (DeviceInfo.isPackageInstalled(context, item.getSubtitle())) {
            try {
                PackageManager pm = context.getPackageManager();
                Intent i = pm.getLaunchIntentForPackage(item.getSubtitle());
                // getLaunchIntentForPackage returns null when the package has no launcher entry;
                // in that case nothing happens.
                if (i != null) {
                    context.startActivity(i);
                    // Finishing the current activity after starting the other app removes it from
                    // the back stack. A context that is not an Activity is left alone.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            } catch (Exception e) {
                // Any exception while launching the installed app falls back to the controller's
                // target activity.
                controller.launchTargetActivity();
            }
        } else {
            try {
                String url = item.getTag();
                
                // The store intent's URI is parsed from the item's title, while url holds the tag
                // used for the browser branch.
                Uri uri = Uri.parse(item.getTitle());
                
                // The store branch is chosen whenever the package com.android.vending is
                // installed. setPackage directs the intent to that app.
                if (DeviceInfo.isPackageInstalled(context, "com.android.vending")) {
                    Intent launchStore = new Intent(Intent.ACTION_VIEW,
                            uri);
                    launchStore.setPackage("com.android.vending");
                    context.startActivity(launchStore);
                } else if (url != null && !url.trim().equals("")
                        && url.startsWith("http")) {
                    // Reached only when the store package is absent and the tag is non-blank and
                    // starts with http, for example an https address. An exception while opening
                    // it is caught and ignored, and no further fallback follows.
                    try {
                        BrowserLauncher.getInstance();
                        BrowserLauncher.open(context, url);
                    } catch (Exception e) {
                    }
                    
                } else {
                    controller.launchTargetActivity();
                }
                
            } catch (Exception e) {
                // Any Exception, and also any Error below, raised in the store or browser path
                // ends at the controller's target activity.
                controller.launchTargetActivity();
            } catch (Error e) {
                controller.launchTargetActivity();
            }
        }
    }
    
}
