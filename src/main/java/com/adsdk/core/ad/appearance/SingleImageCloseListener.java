/*
 * Handles the single-image page's close button by asking the page's controller, reached through
 * its package-visible host field, to launch its target activity.
 */
package com.adsdk.core.ad.appearance;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 单个图片关闭按钮点击事件
 * 
 *
 */
final class SingleImageCloseListener implements OnClickListener {
    
    final SingleImagePage outer;
    
    SingleImageCloseListener(final SingleImagePage singleImagePage) {
        this.outer = singleImagePage;
    }
    
    @Override
    public void onClick(final View v) {
        outer.host.launchTargetActivity();
    }
    
}
