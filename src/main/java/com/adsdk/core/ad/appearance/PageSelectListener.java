/*
 * Keeps the fling panel's page markers in step with the ViewPager. On each page change it turns
 * every marker off, then turns on the marker for the new page.
 */
package com.adsdk.core.ad.appearance;

import android.widget.ImageButton;

import java.util.List;

import android.support.v4.view.ViewPager;

/**
 * 页面切换监听器
 * 
 *
 */
final class PageSelectListener implements ViewPager.OnPageChangeListener {
    
    final FlingPage outer;
    private final List<ImageButton> buttons;
    
    /**
     * 构造函数
     * 
     * @param flingPage
     *            承载的父级
     * @param buttons
     *            提示按钮
     */
    PageSelectListener(final FlingPage flingPage,
            final List<ImageButton> buttons) {
        this.outer = flingPage;
        this.buttons = buttons;
    }
    
    /**
     * Scroll states and offsets are not used here; only the page that ends up selected matters.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    
    @Override
    public void onPageSelected(int position) {
        // Resetting every marker first leaves exactly one marker on. The marker list needs an
        // entry for every page position.
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setBackgroundResource(
                    android.R.drawable.button_onoff_indicator_off);
        }
        
        buttons.get(position).setBackgroundResource(
                android.R.drawable.button_onoff_indicator_on);
        
    }
}
