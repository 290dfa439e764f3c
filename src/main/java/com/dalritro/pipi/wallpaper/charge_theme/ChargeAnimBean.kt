package com.dalritro.pipi.wallpaper.charge_theme

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * 充电主题：充电动画（lottie）、背景视频和提示音。Parcelable：详情页由 Intent 收到它。
 */
@Keep
@Serializable
class ChargeAnimBean(
    val id: Int = 0,
    val themeTitle: String? = "",
    val chargeText: String? = "",
    val coverImg: String? = "",
    val bgUrl: String? = "",
    val lottieJsonUrl: String? = "",
    val vipFeatures: Int = 0,
    val tone: Tone? = null
) : Parcelable {

    /** 充电提示音 */
    @Keep
    @Serializable
    class Tone(val resourceUrl: String? = "")

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in CREATOR field by field. An int flag of 1 or 0
     * marks whether a tone string follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(themeTitle)
        dest.writeString(chargeText)
        dest.writeString(coverImg)
        dest.writeString(bgUrl)
        dest.writeString(lottieJsonUrl)
        dest.writeInt(vipFeatures)
        dest.writeInt(if (tone == null) 0 else 1)
        tone?.let { dest.writeString(it.resourceUrl) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChargeAnimBean> {
            override fun createFromParcel(source: Parcel): ChargeAnimBean = ChargeAnimBean(
                source.readInt(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readInt(),
                if (source.readInt() == 1) Tone(source.readString()) else null
            )

            override fun newArray(size: Int): Array<ChargeAnimBean?> = arrayOfNulls(size)
        }
    }
}
