/*
 * Handles the list page's close button by asking the page's controller to launch its target
 * activity.
 */
package com.adsdk.core.ad.appearance;

import android.view.View;
import android.view.View.OnClickListener;

final class ListPageCloseListener implements OnClickListener {
    
    final ListPage outer;
    
    ListPageCloseListener(final ListPage listPage) {
        this.outer = listPage;
    }
    
    @Override
    public void onClick(final View v) {
        outer.host.launchTargetActivity();
    }
    
}
