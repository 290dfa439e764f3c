package com.dalritro.pipi.wallpaper.widget_new.utils;

/**
 * 快捷启动小组件里预置的常用应用：包名、应用名与图标
 * 图标资源不在本工程中，resId 为 0 时显示应用自身的图标。
 */
public enum AppEnum {
    WEI_XIN("com.tencent.mm", "微信"),
    DOU_YIN("com.ss.android.ugc.aweme", "抖音"),
    KUAI_SHOU("com.smile.gifmaker", "快手"),
    WEI_BO("com.sina.weibo", "微博"),
    WANG_YI_YUN_YIN_YUE("com.netease.cloudmusic", "网易云音乐"),
    XIAO_HONG_SHU("com.xingin.xhs", "小红书"),
    /**
     * Declaration order is the order getAllAppBeans returns.
     */
    TAO_BAO("com.taobao.taobao", "淘宝");

    private final String appPackage;
    private final String appName;
    private final int resId;

    AppEnum(String appPackage, String appName) {
        this.appPackage = appPackage;
        this.appName = appName;
        this.resId = 0;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppName() {
        return appName;
    }

    public int getResId() {
        return resId;
    }
}
