/*
 * Builds the ad view variant that matches a numeric type code, and gives each variant the
 * controller that owns the display. A single factory is kept in a static field. The create method
 * maps the codes 6 to 10 and -1 to specific views, and any other code to ThemePanel.
 */
package com.adsdk.core.ad.appearance;

import esn.promo.sdk.prompt.AdController;

/**
 * 外观工厂类
 * 
 *
 */
public final class AppearanceFactory {
    
    /**
     * Created by the first call to of and reused after that; nothing locks this lazy creation.
     */
    private static AppearanceFactory instance = null;
    
    private AdController host = null;
    
    /**
     * 构造函数
     * 
     * @param host
     *            所有者
     */
    private AppearanceFactory(final AdController host) {
        this.host = host;
    }
    
    /**
     * 获取实例
     * 
     * @param host
     *            所有者
     * @return 实例
     */
    public static AppearanceFactory of(final AdController host) {
        // Only the first call's host is stored. Later calls return the existing factory, and their
        // host argument is not used.
        if (instance == null) {
            instance = new AppearanceFactory(host);
        }
        return instance;
    }
    
    /**
     * 创建
     * 
     * @param viewProviderType
     *            视图类型
     * @return ViewProvider 视图
     */
    public ViewFactory create(final int viewProviderType) {
        ViewFactory provider;
        // For example, create(9) yields a FlingPage and create(3) falls to the default ThemePanel.
        // The code -1 yields a DismissingViewProvider, the one variant built without the host.
        switch (viewProviderType) {
            case 6:
                provider = new SingleImagePage(host);
                break;
            case 7:
                provider = new ListPage(host);
                break;
            case 8:
                provider = new OverlayViewProvider(host);
                break;
            case 9:
                provider = new FlingPage(host);
                break;
            case 10:
                provider = new FlingViewProvider(host);
                break;
            case -1:
                provider = new DismissingViewProvider();
                break;
            default:
                provider = new ThemePanel(host);
                break;
        }
        return provider;
    }
    
}
