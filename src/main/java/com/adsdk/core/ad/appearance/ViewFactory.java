package com.adsdk.core.ad.appearance;

import android.content.Context;
import android.view.View;

/**
 * 视图工厂接口
 * 
 *
 */
public interface ViewFactory {
    
    /**
     * 生成视图
     * 
     * @param context
     *            上下文
     * @return View
     */
    View createView(final Context context);
    
}
