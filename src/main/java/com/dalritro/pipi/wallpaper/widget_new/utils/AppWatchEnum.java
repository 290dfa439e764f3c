package com.dalritro.pipi.wallpaper.widget_new.utils;

/**
 * iOS 风格面板可选的表盘：resName 为记录在配置里的名字，resId 为表盘图
 */
public enum AppWatchEnum {
    /**
     * The only dial, recorded in configs as "default".
     */
    Default("default", 0);

    private final String resName;
    private final int resId;

    AppWatchEnum(String resName, int resId) {
        this.resName = resName;
        this.resId = resId;
    }

    public String getResName() {
        return resName;
    }

    public int getResId() {
        return resId;
    }
}
