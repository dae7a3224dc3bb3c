/*
 * Serves a fixed list of prebuilt image buttons as ListView rows, each at least a quarter of the
 * screen height.
 */
package com.adsdk.core.ad.appearance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;

import java.util.List;

import esn.uystvkuf.rpvkmpUel.util.DeviceInfo;

/**
 * List 弹出广告适配类
 * 
 *
 */
public final class ListPageAdapter extends BaseAdapter {
    
    final ListPage outer;
    
    private Context context;
    
    private List<ImageButton> items;
    
    /**
     * Constructor
     * 
     * @param listPage
     *            所属页面
     * @param context
     *            上下文
     * @param items
     *            项目
     */
    public ListPageAdapter(final ListPage listPage, Context context,
            List<ImageButton> items) {
        this.outer = listPage;
        this.context = context;
        this.items = items;
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
    
    @Override
    public Object getItem(final int position) {
        return items.get(position);
    }
    
    @Override
    public long getItemId(final int position) {
        // The position also serves as the row id.
        return position;
    }
    
    @Override
    public View getView(final int position, final View convertView,
            final ViewGroup parent) {
        
        // convertView is ignored, and each position always gets back its own button object, so a
        // row is never reused for another position.
        ImageButton button = items.get(position);
        // For example, a 1920-pixel-high screen gives each row a minimum height of 480 pixels. The
        // height is set again on every getView call.
        button.setMinimumHeight(DeviceInfo.getScreenHeight(context) / 4);
        return button;
    }
    
}
