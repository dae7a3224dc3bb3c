/*
 * Builds a swipeable ad panel: four image buttons serve as the pages of a ViewPager, with a close
 * button at the top right and a row of page markers at the bottom. createView creates the buttons,
 * wires MyAdapter to serve them and PageSelectListener to move the highlighted marker, then calls
 * bindItems. bindItems gives each button an ad image and a ButtonClickHandler. Because both
 * methods share the button fields, bindItems must run after createView has created them. Ads come
 * from the controller's ad list, or from the launcher's prompt list when that list is null.
 */
package com.adsdk.core.ad.appearance;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import esn.promo.sdk.prompt.AdController;
import esn.promo.sdk.prompt.config.IconInfo;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * 弹出滑动广告 ViewProvider
 * 
 *
 */
public final class FlingPage implements ViewFactory {
    
    /**
     * Set in createView and read by bindItems; null until createView runs.
     */
    private ImageButton imageButton0;
    private ImageButton imageButton1;
    private ImageButton imageButton2;
    private ImageButton imageButton3;
    
    /**
     * Package-visible so that FlingPageCloseListener can reach the controller.
     */
    AdController host = null;
    /**
     * If still null when createView runs, a FlingPageCloseListener is created and stored here.
     */
    private OnClickListener clickListener = null;
    /**
     * Passed to every ButtonClickHandler and run at the start of each ad tap; it is null when the
     * public constructor is used.
     */
    private Runnable showRunnable = null;
    
    /**
     * 构造函数
     * 
     * @param host
     *            所有者
     */
    public FlingPage(final AdController host) {
        this.host = host;
    }
    
    /**
     * 构造函数
     * 
     * @param host
     *            所有者
     * @param clickListener
     *            关闭按钮点击事件
     * @param showRunnable
     *            点击回调
     */
    protected FlingPage(final AdController host,
            final OnClickListener clickListener, final Runnable showRunnable) {
        this.showRunnable = showRunnable;
        this.clickListener = clickListener;
        this.host = host;
    }
    
    /**
     * 绑定数据
     */
    private void bindItems() {
        // The buttons are listed in page order, so ad i lands on page i.
        List<IconInfo> list = host.getAdList();
        List<ImageButton> buttons = new ArrayList<ImageButton>();
        buttons.add(imageButton0);
        buttons.add(imageButton1);
        buttons.add(imageButton2);
        buttons.add(imageButton3);
        
        // A null ad list switches to the launcher's prompt list, whose entries are used without a
        // null check.
        if (list == null) {
            List<IconInfo> list2 = host.getLauncher().getPromptList();
            
            // Both loops index into the four buttons, so each list is expected to hold at most
            // four entries. With fewer entries, the remaining pages keep no image and no click
            // handler.
            for (int i = 0; i < list2.size(); i++) {
                buttons.get(i).setBackgroundDrawable(
                        list2.get(i).getDrawable());
                buttons.get(i).setOnClickListener(
                        new ButtonClickHandler(buttons.get(i), list2.get(i),
                                showRunnable));
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                IconInfo info = list.get(i);
                if (info != null) {
                    buttons.get(i).setBackgroundDrawable(info.getDrawable());
                    buttons.get(i).setOnClickListener(
                            new ButtonClickHandler(buttons.get(i), info,
                                    showRunnable));
                } else {
                    // A null entry still takes up its page, but it shows black and has no click
                    // handler.
                    buttons.get(i).setBackgroundColor(Color.BLACK);
                }
            }
        }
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
        // Creating the buttons here means bindItems, called at the end, finds the fields non-null.
        imageButton0 = new ImageButton(context);
        imageButton1 = new ImageButton(context);
        imageButton2 = new ImageButton(context);
        imageButton3 = new ImageButton(context);
        
        List<ImageButton> views = new ArrayList<ImageButton>();
        views.add(imageButton0);
        views.add(imageButton1);
        views.add(imageButton2);
        views.add(imageButton3);
        
        RelativeLayout container = new RelativeLayout(context);
        
        ImageButton closeButton = new ImageButton(context);
        closeButton.setBackgroundDrawable(context.getResources().getDrawable(
                android.R.drawable.ic_menu_close_clear_cancel));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // A listener given to the protected constructor is used in place of the default one.
        if (clickListener == null) {
            clickListener = new FlingPageCloseListener(this);
        }
        closeButton.setOnClickListener(clickListener);
        
        ViewPager pager = new ViewPager(context);
        LinearLayout pagerBar = new LinearLayout(context);
        pagerBar.setOrientation(LinearLayout.HORIZONTAL);
        
        // 底部的窗口选择按钮
        List<ImageButton> pageMarks = new ArrayList<ImageButton>();
        
        // One marker is made per page, so four markers for the four buttons. Afterwards the first
        // marker is switched on, because the pager starts on page 0.
        for (int i = 0; i < views.size(); i++) {
            ImageButton imageButton = new ImageButton(context);
            imageButton
                    .setBackgroundResource(android.R.drawable.button_onoff_indicator_off);
            pagerBar.addView(imageButton);
            
            // setScaleY exists only from Honeycomb (API 11) on; older devices show the markers at
            // full height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                imageButton.setScaleY(0.5f);
            }
            
            pageMarks.add(imageButton);
        }
        
        // 底部窗口选择按钮
        pageMarks.get(0).setBackgroundResource(
                android.R.drawable.button_onoff_indicator_on);
        
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        
        // The adapter serves the same four button objects that the fields and bindItems use.
        pager.setAdapter(new MyAdapter(this, views));
        
        pager.setOnPageChangeListener(new PageSelectListener(this, pageMarks));
        
        // The pager is added first, then the close button and the marker row, so the later two are
        // drawn above the pages.
        container
                .addView(pager, new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
        container.addView(closeButton, params);
        container.addView(pagerBar, params2);
        
        // Binding runs last, after every view exists. The returned container holds the pager, the
        // close button and the markers.
        bindItems();
        return container;
    }
    
    /**
     * 弹出滑动广告适配器
     * 
     *
     */
    public static class MyAdapter extends PagerAdapter {
        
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
        public MyAdapter(final FlingPage p,
                final List<ImageButton> views) {
            this.page = p;
            this.views = views;
        }
        
        /**
         * Removes the same button that instantiateItem added for this position, so the page can be
         * added again later.
         */
        @Override
        public void destroyItem(final View container, final int position, final Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }
        
        @Override
        public int getCount() {
            return views.size();
        }
        
        /**
         * The button itself serves as the page key, which isViewFromObject compares by identity.
         */
        @Override
        public Object instantiateItem(final View container, final int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }
        
        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            // This identity check holds because instantiateItem returns the very view it added.
            return view == object;
        }
        
    }
    
}
