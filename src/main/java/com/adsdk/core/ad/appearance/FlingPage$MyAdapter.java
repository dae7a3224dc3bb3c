package com.adsdk.core.ad.appearance;

import android.view.View;
import android.widget.ImageButton;

import java.util.List;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * 弹出滑动广告适配器
 * 
 *
 */
public class FlingPage$MyAdapter extends PagerAdapter {
    
    final FlingPage page;
    
    List<ImageButton> views = null;
    
    /**
     * 构造函数
     * 
     * @param p
     *            所属页面
     * @param views
     *            子项
     */
    public FlingPage$MyAdapter(final FlingPage p,
            final List<ImageButton> views) {
        this.page = p;
        this.views = views;
    }
    
    @Override
    public void destroyItem(final View arg0, final int arg1, final Object arg2) {
        ((ViewPager) arg0).removeView(views.get(arg1));
    }
    
    @Override
    public int getCount() {
        return views.size();
    }
    
    @Override
    public Object instantiateItem(final View arg0, final int arg1) {
        ((ViewPager) arg0).addView(views.get(arg1));
        return views.get(arg1);
    }
    
    @Override
    public boolean isViewFromObject(final View arg0, final Object arg1) {
        return arg0 == arg1;
    }
    
}
