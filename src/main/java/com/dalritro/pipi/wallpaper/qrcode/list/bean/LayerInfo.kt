package com.dalritro.pipi.wallpaper.qrcode.list.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * 二维码壁纸中二维码所在的图层位置
 */
@Serializable
class LayerInfo(
    var x: Int = 0,
    var y: Int = 0,
    var width: Int = 0,
    var height: Int = 0
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them (x, y, width, height); changing
     * one order without the other swaps values.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(x)
        parcel.writeInt(y)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this companion through the field name CREATOR, so it must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<LayerInfo> {
        override fun createFromParcel(parcel: Parcel): LayerInfo = LayerInfo(parcel)

        override fun newArray(size: Int): Array<LayerInfo?> = arrayOfNulls(size)
    }
}
