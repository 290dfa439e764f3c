package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

/**
 * @Use  照片边框
 */
@Keep
data class PictureBorderBean(

    val borderName: String,
    val recordName:String,
    val resId: Int,
) {

    override fun toString(): String {
        return StringDecoder.decode("") + borderName +
                StringDecoder.decode("") + recordName +
                StringDecoder.decode("") + resId + ")"
    }
    companion object{

        @JvmField
        val DEFAULT_BORDER_NAME: String = StringDecoder.decode("")

        fun createDefault():PictureBorderBean{
            return PictureBorderBean(
                DEFAULT_BORDER_NAME,"",
                R.mipmap.img_widget_detail_config_reduce
            )
        }
    }

}
