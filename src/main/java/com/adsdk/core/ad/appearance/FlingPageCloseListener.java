/*
 * Handles the fling panel's close button by asking the owning page's controller, reached through
 * its package-visible host field, to launch its target activity.
 */
package com.adsdk.core.ad.appearance;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * FlingPage 关闭按钮点击监听类
 * 
 *
 */
final class FlingPageCloseListener implements OnClickListener {
    
    final FlingPage outer;
    
    /**
     * 构造函数
     * 
     * @param flingPage
     *            所有者
     */
    FlingPageCloseListener(final FlingPage flingPage) {
        this.outer = flingPage;
    }
    
    @Override
    public void onClick(final View v) {
        outer.host.launchTargetActivity();
    }
    
}
