package com.dalritro.pipi.wallpaper.base.ad;

/**
 * 广告位：广告位编号、描述（用于日志），以及展示形式。
 * 编号首位表示形式：1 全屏，2 插屏，3/5 信息流，4 激励视频。
 */
public enum AdTag {
    /**
     * The first digit of the code gives the form: 1 FULL, 2 INSERT, 3 and 5 FLOW, 4 MOTIVATIONAL.
     * A new entry's AdType should match its first digit. adDes always repeats the constant name.
     */
    AD_11003("11003", "AD_11003", AdType.FULL),
    AD_11006("11006", "AD_11006", AdType.FULL),
    AD_20004("20004", "AD_20004", AdType.INSERT),
    AD_22012("22012", "AD_22012", AdType.INSERT),
    AD_22016("22016", "AD_22016", AdType.INSERT),
    AD_22017("22017", "AD_22017", AdType.INSERT),
    AD_22018("22018", "AD_22018", AdType.INSERT),
    AD_22020("22020", "AD_22020", AdType.INSERT),
    AD_33016("33016", "AD_33016", AdType.FLOW),
    AD_33018("33018", "AD_33018", AdType.FLOW),
    AD_33019("33019", "AD_33019", AdType.FLOW),
    AD_33021("33021", "AD_33021", AdType.FLOW),
    AD_33022("33022", "AD_33022", AdType.FLOW),
    AD_33024("33024", "AD_33024", AdType.FLOW),
    AD_33025("33025", "AD_33025", AdType.FLOW),
    AD_33026("33026", "AD_33026", AdType.FLOW),
    AD_33028("33028", "AD_33028", AdType.FLOW),
    AD_33029("33029", "AD_33029", AdType.FLOW),
    AD_33030("33030", "AD_33030", AdType.FLOW),
    AD_33031("33031", "AD_33031", AdType.FLOW),
    AD_33033("33033", "AD_33033", AdType.FLOW),
    AD_33037("33037", "AD_33037", AdType.FLOW),
    AD_33038("33038", "AD_33038", AdType.FLOW),
    AD_44020("44020", "AD_44020", AdType.MOTIVATIONAL),
    AD_44021("44021", "AD_44021", AdType.MOTIVATIONAL),
    AD_44022("44022", "AD_44022", AdType.MOTIVATIONAL),
    AD_44023("44023", "AD_44023", AdType.MOTIVATIONAL),
    AD_44024("44024", "AD_44024", AdType.MOTIVATIONAL),
    AD_44025("44025", "AD_44025", AdType.MOTIVATIONAL),
    AD_44027("44027", "AD_44027", AdType.MOTIVATIONAL),
    AD_44029("44029", "AD_44029", AdType.MOTIVATIONAL),
    AD_44030("44030", "AD_44030", AdType.MOTIVATIONAL),
    AD_44035("44035", "AD_44035", AdType.MOTIVATIONAL),
    AD_55001("55001", "AD_55001", AdType.FLOW),
    AD_55002("55002", "AD_55002", AdType.FLOW);

    /**
     * All three fields are final and set once per constant.
     */
    private final String adCode;
    private final String adDes;
    private final AdType adType;

    AdTag(String adCode, String adDes, AdType adType) {
        this.adCode = adCode;
        this.adDes = adDes;
        this.adType = adType;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAdDes() {
        return adDes;
    }

    public AdType getAdType() {
        return adType;
    }
}
