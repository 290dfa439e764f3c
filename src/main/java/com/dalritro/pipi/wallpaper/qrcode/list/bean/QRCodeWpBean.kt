/*
 * Holds one QR-code wallpaper entry that kotlinx.serialization can encode and Android can pass as
 * a Parcelable. writeToParcel writes the fields in declaration order, and the secondary
 * constructor, called by CREATOR, reads them back in that same order. It also supplies an id and a
 * feature value through ExecBean.
 */
package com.dalritro.pipi.wallpaper.qrcode.list.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import unnamed.ExecBean

@Keep
@Serializable
data class QRCodeWpBean(
    var id: Int = 0,
    var auhor: String = "",
    var effectCode: String = "",
    var layerInfo: LayerInfo = LayerInfo(),
    var pageNo: Int = 0,
    var previewImage: String = "",
    var wallpaperName: String = "",
    var wallpaperType: Int = 0
) : Parcelable, ExecBean {
    /**
     * The id is returned as decimal text, so 42 gives "42".
     */
    override fun getExecId(): String = id.toString()
    /**
     * Each instance returns 1, whatever its fields hold.
     */
    override fun getExecVipFeatures(): Int = 1

    /**
     * A null string or LayerInfo read here becomes the primary constructor's default, so no field
     * ends up null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(LayerInfo::class.java.classLoader) ?: LayerInfo(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(auhor)
        parcel.writeString(effectCode)
        // Writing LayerInfo as a nested Parcelable matches the readParcelable call in the
        // constructor.
        parcel.writeParcelable(layerInfo, flags)
        parcel.writeInt(pageNo)
        parcel.writeString(previewImage)
        parcel.writeString(wallpaperName)
        parcel.writeInt(wallpaperType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QRCodeWpBean> {
        override fun createFromParcel(parcel: Parcel): QRCodeWpBean {
            return QRCodeWpBean(parcel)
        }

        override fun newArray(size: Int): Array<QRCodeWpBean?> {
            return arrayOfNulls(size)
        }
    }
}
