package com.dalritro.pipi.wallpaper.base

/** 客服中心可打开的联系渠道 */
enum class LinkType {
    /**
     * Declaration order sets ordinal(), so keep the order of existing constants.
     */
    QQ_CUSTOMER_SERVICES,
    QQ_GROUP,
    DOU_YIN,
    KUAI_SHOU
}
