/*
 * Builds a scrolling list ad: a light-blue ListView of ten image buttons, with a close button at
 * the top right. createView lays out the list and the close button, then calls populate. populate
 * creates the buttons, hands them to ListPageAdapter and binds each ad from the controller's list
 * to its button.
 */
package com.adsdk.core.ad.appearance;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import esn.promo.sdk.prompt.AdController;
import esn.promo.sdk.prompt.config.IconInfo;

public final class ListPage implements ViewFactory {
    
    /**
     * Package-visible so that ListPageCloseListener can reach the controller.
     */
    AdController host = null;
    
    public ListPage(AdController host) {
        this.host = host;
    }
    
    private void populate(ListView listView) {
        // Unlike the fling and single-image pages, there is no fallback to the launcher's list
        // here, so the ad list must be non-null.
        List<IconInfo> list = host.getAdList();
        
        List<ImageButton> views = new ArrayList<ImageButton>();
        // A fixed ten buttons are made, so the ad list may hold at most ten entries. Buttons
        // without an ad stay as blank rows.
        for (int i = 0; i < 10; i++) {
            views.add(new ImageButton(host.getContext()));
        }
        
        // The adapter holds this same button list, so the bindings made below, after setAdapter,
        // still appear in the rows.
        listView.setAdapter(new ListPageAdapter(this, host.getContext(), views));
        
        for (int i = 0; i < list.size(); i++) {
            IconInfo info = list.get(i);
            if (info != null) {
                views.get(i).setBackgroundDrawable(info.getDrawable());
                views.get(i).setOnClickListener(
                        new ButtonClickHandler(views.get(i), info, null));
            } else {
                // A null entry shows a black row with no click handler.
                views.get(i).setBackgroundColor(Color.BLACK);
            }
        }
    }
    
    @Override
    public View createView(Context context) {
        RelativeLayout container = new RelativeLayout(context);
        
        ImageButton closeButton = new ImageButton(context);
        closeButton.setBackgroundDrawable(context.getResources().getDrawable(
                android.R.drawable.ic_menu_close_clear_cancel));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeButton.setOnClickListener(new ListPageCloseListener(this));
        
        ListView list = new ListView(context);
        // The divider uses the background colour, so the 10-pixel gaps blend into the list.
        list.setBackgroundColor(Color.rgb(87, 206, 248));// 浅蓝色
        list.setDivider(new ColorDrawable(Color.rgb(87, 206, 248)));
        list.setDividerHeight(10);
        
        container.addView(list, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        
        container.addView(closeButton, params);
        
        // populate runs after the list is in the container. It builds the buttons from the
        // controller's context, not from the context passed in here.
        populate(list);
        
        return container;
    }
}
