package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.StringDecoder

/**
 * @Use  照片相册配置
 */
@Keep
class PictureAlbumConfig(
    val photos: EditConfig.MultiPhotoSelect = EditConfig.MultiPhotoSelect(), //选择的照片
    val text: EditConfig.CustomText = EditConfig.CustomText("", "", 20), //文字
    val border: EditConfig.PictureBorder = EditConfig.PictureBorder(
        PictureBorderBean.createDefault()
    ),
    var textColor: ColorBean = ColorBean.createFromColor(Color.BLACK),
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.createForName(
        StringDecoder.decode("")
    ),
    var alpha: Int = 100   // 透明度
) {

    //穿件小组件类型的默认UI样式
    companion object {
        /** The callers ask for the default config under these names too. */
        fun fromItemCode(code: String): PictureAlbumConfig = createForWidgetType(code)
        fun fromCode(code: String): PictureAlbumConfig = createForWidgetType(code)
        fun createDefault(code: String): PictureAlbumConfig = createForWidgetType(code)

        fun createForWidgetType(widgetTypeCode: String): PictureAlbumConfig {
            return when (widgetTypeCode) {
                WidgetType.Picture_Vertail_Album_44.code -> {
                    val photoList = arrayListOf<MultiPhotoListBean>()
                    photoList.add(MultiPhotoListBean(maxNum = 4))
                    PictureAlbumConfig(
                        photos = EditConfig.MultiPhotoSelect(photoList),
                        text = EditConfig.CustomText(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            20
                        ),
                        backgroundColor = BackgroundColorChoose.createFromResource(R.mipmap.bg_widget_vertical_photo_album_44_1)
                    )
                }

                WidgetType.Picture_Scroll_42.code -> {
                    val photoList = arrayListOf<MultiPhotoListBean>()
                    photoList.add(MultiPhotoListBean(maxNum = 10))
                    photoList.add(MultiPhotoListBean(maxNum = 10))
                    PictureAlbumConfig(
                        photos = EditConfig.MultiPhotoSelect(photoList),
                        backgroundColor = BackgroundColorChoose.createForName(StringDecoder.decode(""))
                    )
                }

                else -> {
                    PictureAlbumConfig()
                }
            }
        }
    }
}
