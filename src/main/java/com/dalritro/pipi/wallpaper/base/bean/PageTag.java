package com.dalritro.pipi.wallpaper.base.bean;

/**
 * 页面标记：记录从哪个页面进入，用于埋点与来源判断。
 * des 为页面的描述，info 为上报时的页面信息，id 为随 Intent 传递的页面编号，三者取同一页面编号；
 * ext 为进入时附带的额外标记（默认 0）。
 */
public enum PageTag {
    UNKNOWN("unknown"),
    MAIN("main"),
    MINE("mine"),
    SEARCH("search"),
    GUEST("guest"),
    AUTHOR_VIEW("author_view"),
    CHARGE_ANIM("charge_anim"),
    DAY_RECOMMEND("day_recommend"),
    DYNAMIC_DETAIL("dynamic_detail"),
    INTERACT_SELECTION("interact_selection"),
    KEYWORDS_VIEW("keywords_view"),
    LOCK_SETTING_PARAMETER("lock_setting_parameter"),
    MAKE_FOR_MINE("make_for_mine"),
    SUBJECT_DETAIL_LIST("subject_detail_list"),
    TEXT_LOCK_LIST_VIEW("text_lock_list_view"),
    TOUCH_WALLPAPER_DETAIL("touch_wallpaper_detail"),
    TOUCH_WALLPAPER_LIST("touch_wallpaper_list"),
    TOUCH_WALLPAPER_TAB("touch_wallpaper_tab"),
    TRANSPARENT("transparent"),
    VIDEO_COMMUNITY("video_community");

    public final String des;
    public final String info;
    public final String id;
    /**
     * ext is a mutable field on a shared enum constant. A value set anywhere is seen by every
     * later user of that constant, for the life of the process.
     */
    public int ext = 0;

    /**
     * des, info and id always hold the same string.
     */
    PageTag(String id) {
        this.des = id;
        this.info = id;
        this.id = id;
    }

    public String getInfo() {
        return info;
    }
}
