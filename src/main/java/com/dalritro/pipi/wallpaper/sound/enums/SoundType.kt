package com.dalritro.pipi.wallpaper.sound.enums

/**
 * 音效可设置的类型；value 为接口返回的分类值，typeName 为显示名称
 */
enum class SoundType(val value: String, val typeName: String) {
    charging("charging", "Charging"),
    chargeDisconnect("chargeDisconnect", "Charger unplugged"),
    wechat("wechat", "WeChat"),
    qq("qq", "QQ"),
    ringtone("ringtone", "Ringtone"),
    alarm("alarm", "Alarm");

    /**
     * fromValue(null) returns null because no value is null. parse("Charger unplugged") returns
     * chargeDisconnect through typeName.
     */
    companion object {
        /** 按分类值查找，找不到返回 null */
        @JvmStatic
        fun fromValue(value: String?): SoundType? = values().firstOrNull { it.value == value }

        /** 按分类值或显示名称查找，找不到返回 null */
        @JvmStatic
        fun parse(text: String?): SoundType? = fromValue(text) ?: values().firstOrNull { it.typeName.isNotEmpty() && it.typeName == text }
    }
}
