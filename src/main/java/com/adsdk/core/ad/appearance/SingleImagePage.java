/*
 * Builds a one-ad panel: a full-size image button that shows the first ad, with a close button at
 * the top right. The ad comes from the controller's ad list, or from the launcher's prompt list
 * when that list is null. A tap goes to ButtonClickHandler with no callback.
 */
package com.adsdk.core.ad.appearance;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import java.util.List;

import esn.promo.sdk.prompt.AdController;
import esn.promo.sdk.prompt.config.IconInfo;

/**
 * 单个图片  ViewProvider
 * 
 *
 */
public final class SingleImagePage implements ViewFactory {
    
    /**
     * Package-visible so that SingleImageCloseListener can reach the controller.
     */
    AdController host = null;
    private ImageButton imageButton = null;
    
    /**
     * 构造函数
     * 
     * @param host
     *            所有者
     */
    public SingleImagePage(final AdController host) {
        this.host = host;
    }
    
    /**
     * 创建View
     * 
     * @param context
     *            上下文
     * @return View
     */
    @Override
    public View createView(final Context context) {
        RelativeLayout container = new RelativeLayout(context);
        imageButton = new ImageButton(context);
        // The image fills the container and is added first, so the close button added later sits
        // on top of it.
        container.addView(imageButton, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        
        ImageButton closeButton = new ImageButton(context);
        closeButton.setBackgroundDrawable(context.getResources().getDrawable(
                android.R.drawable.ic_menu_close_clear_cancel));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeButton.setOnClickListener(new SingleImageCloseListener(this));
        
        container.addView(closeButton, params);
        
        List<IconInfo> list = host.getAdList();
        // This fallback takes the first prompt entry without a null check, so the prompt list must
        // hold at least one item.
        if (list == null) {
            List<IconInfo> list2 = host.getLauncher().getPromptList();
            
            imageButton.setBackgroundDrawable(list2.get(0).getDrawable());
            imageButton.setOnClickListener(new ButtonClickHandler(imageButton,
                    list2.get(0), null));
        } else {
            // Only index 0 is shown; any further ads in the list are not displayed.
            IconInfo info = list.get(0);
            if (info != null) {
                imageButton.setBackgroundDrawable(info.getDrawable());
                imageButton.setOnClickListener(new ButtonClickHandler(
                        imageButton, info, null));
            } else {
                // A null first entry shows black and leaves the image without a click handler.
                imageButton.setBackgroundColor(Color.BLACK);
            }
        }
        
        return container;
    }
    
}
