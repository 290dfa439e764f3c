package com.dalritro.pipi.wallpaper.widget_new.custom_view;

/**
 * 小组件文字颜色的一个选项：color 为颜色值；disable 为 true 时表示不设颜色（沿用原色）。
 */
public class ColorBean {

    private int color;
    private boolean disable;

    /**
     * The one-argument constructor, and every factory below, leave disable false, so the color is
     * applied.
     */
    public ColorBean(int color) {
        this(color, false);
    }

    public ColorBean(int color, boolean disable) {
        this.color = color;
        this.disable = disable;
    }

    public static ColorBean fromColor(int color) {
        return new ColorBean(color);
    }

    public static ColorBean of(int color) {
        return new ColorBean(color);
    }

    public static ColorBean createFromColor(int color) {
        return new ColorBean(color);
    }

    public static ColorBean 原色(int color) {
        return new ColorBean(color);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean getDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }
}
