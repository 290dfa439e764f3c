package com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects;

/**
 * 4D 重力主题的描述：各图层是否为 4D、是否包含，以及主题文件和安装状态
 */
public class ThemesListObject {

    /** 主题的安装状态 */
    public enum Status {
        NOT_INSTALLED,
        INSTALLED
    }

    public boolean backIs4D;
    public boolean middleIs4D;
    public boolean frontIs4D;
    public boolean includedMiddle;
    public boolean includedFront;
    public int category;
    public int idx;
    public int mVersion;
    public int tokensCost;
    public boolean payed;
    public long uploaded;
    public String keywords = "";
    public String themeFile = "";
    public String themeInfo = "";
    public String themeName = "";
    /**
     * New themes default to NOT_INSTALLED, and the string fields default to empty, not null.
     */
    public Status status = Status.NOT_INSTALLED;
}
