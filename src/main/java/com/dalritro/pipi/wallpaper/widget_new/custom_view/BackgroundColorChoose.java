package com.dalritro.pipi.wallpaper.widget_new.custom_view;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 小组件背景的一个选项。itemType：0 纯色（color 为颜色值），1 图片资源（resId），2 透明，3 相册图片（filePath）。
 * index 为它在背景选择列表里的位置，不在列表里的为 -1。
 */
public class BackgroundColorChoose implements MultiItemEntity {

    private int index;
    private int itemType;
    /**
     * Empty strings rather than null, so the getters return non-null unless a setter is given
     * null.
     */
    private String color = "";
    private int resId;
    private String filePath = "";

    public BackgroundColorChoose(int index, int itemType) {
        this.index = index;
        this.itemType = itemType;
    }

    /** 纯色背景 */
    public static BackgroundColorChoose Custom(String color) {
        // Index -1 marks an option built outside the selection list. Only color is set; resId
        // stays 0 and filePath stays empty.
        BackgroundColorChoose choose = new BackgroundColorChoose(-1, 0);
        choose.color = color;
        return choose;
    }

    /**
     * fromValue, fromCode and createForName all build the same solid-color option as Custom.
     */
    public static BackgroundColorChoose fromValue(String color) {
        return Custom(color);
    }

    public static BackgroundColorChoose fromCode(String color) {
        return Custom(color);
    }

    public static BackgroundColorChoose createForName(String color) {
        return Custom(color);
    }

    /** 图片资源背景 */
    public static BackgroundColorChoose Resource(int resId) {
        BackgroundColorChoose choose = new BackgroundColorChoose(-1, 1);
        choose.resId = resId;
        return choose;
    }

    /**
     * This and the factories below only forward to Resource (itemType 1, index -1).
     */
    public static BackgroundColorChoose 原片(int resId) {
        return Resource(resId);
    }

    public static BackgroundColorChoose fromResource(int resId) {
        return Resource(resId);
    }

    public static BackgroundColorChoose fromRes(int resId) {
        return Resource(resId);
    }

    public static BackgroundColorChoose fromImageRes(int resId) {
        return Resource(resId);
    }

    public static BackgroundColorChoose createFromResource(int resId) {
        return Resource(resId);
    }

    public int getIndex() {
        return index;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
