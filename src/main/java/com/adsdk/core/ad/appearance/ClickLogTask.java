/*
 * Sends one click report as an HTTP POST and is meant to run on the controller's executor rather
 * than the UI thread. The parameter map comes from ButtonClickHandler. The target address is the
 * report URL that UrlManager gives for the host's context.
 */
package com.adsdk.core.ad.appearance;

import java.util.Map;

import esn.promo.sdk.prompt.AdController;
import esn.uystvkuf.rpvkmpUel.util.HttpClient;
import esn.uystvkuf.rpvkmpUel.config.UrlManager;

/**
 * 点击记录任务
 * 
 * 统计点击时提交数据的报告动作
 * 
 *
 */
final class ClickLogTask implements Runnable {
    
    final ButtonClickHandler outer;
    private final Map<String, String> params;
    private final AdController host;
    
    /**
     * 构造函数
     * 
     * @param buttonClickHandler
     *            自己new的类的包裹类
     * 
     * @param params
     *            提交的参数
     * 
     * @param controller
     *            所有者
     */
    ClickLogTask(final ButtonClickHandler buttonClickHandler,
            final Map<String, String> params, AdController controller) {
        this.outer = buttonClickHandler;
        this.params = params;
        this.host = controller;
    }
    
    /**
     * The form is encoded as UTF-8. The report URL is looked up when the report is sent, not when
     * the task is built.
     */
    @Override
    public void run() {
        // 写成在子线程中的方式
        HttpClient.post(params, "UTF-8",
                UrlManager.getInstance(host.getContext()).getReportUrl());
    }
}
