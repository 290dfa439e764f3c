package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.PicturePollingIntervalDialog
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * @Use 照片的数据与配置
 */
@Keep
class PictureConfig(
    val photos : EditConfig.MultiPhotoSelect = EditConfig.MultiPhotoSelect(),
    val pollingInterval : EditConfig.PicturePollingInterval = EditConfig.PicturePollingInterval(3000L),
    val border: EditConfig.PictureBorder = EditConfig.PictureBorder(PictureBorderBean.createDefault())
){

    companion object{
        /** The callers ask for the default config under these names too. */
        fun createDefault(code: String): PictureConfig = createForWidgetType(code)


        fun createForWidgetType(widgetTypeCode : String) : PictureConfig{
            return when(widgetTypeCode){
                WidgetType.Picture_Carousel_Normal_22.code, WidgetType.Picture_Carousel_Normal_42.code,
                WidgetType.Picture_Carousel_Normal_44.code,
                WidgetType.Picture_Loving_Couple_22.code, WidgetType.Picture_Loving_Couple_44.code,
                WidgetType.Picture_Polaroid_44.code,
                WidgetType.Picture_Film_44.code,  WidgetType.Picture_Simple_Tv_44.code,
                WidgetType.Picture_National_Day_44.code,
                WidgetType.Picture_MidAutumn_Day_44.code,WidgetType.Picture_Christmas_Cartoon_Old_Man_22.code,
                WidgetType.Picture_Christmas_Cartoon_Old_Man_44.code,WidgetType.Picture_Christmas_Tassel_22.code,
                WidgetType.Picture_Christmas_Tassel_44.code,WidgetType.Picture_Christmas_Cute_22.code,
                WidgetType.Picture_Christmas_Cute_44.code,WidgetType.Picture_Christmas_Boy_22.code,
                WidgetType.Picture_Christmas_Boy_44.code,WidgetType.Picture_Christmas_Photos_Frame_22.code,
                WidgetType.Picture_Christmas_Photos_Frame_44.code
                ->{
                    val photoList = arrayListOf<MultiPhotoListBean>()
                    photoList.add(MultiPhotoListBean())
                    PictureConfig(EditConfig.MultiPhotoSelect(photoList),
                        EditConfig.PicturePollingInterval(PicturePollingIntervalDialog.PollingIntervalEnum.ThreeSecond.time),
                        EditConfig.PictureBorder(PictureBorderBean.createDefault())
                    )
                }

                WidgetType.Picture_Wall_Simple_42.code ->{
                    val photoList = arrayListOf<MultiPhotoListBean>()
                    photoList.add(MultiPhotoListBean())
                    photoList.add(MultiPhotoListBean())
                    photoList.add(MultiPhotoListBean())
                    PictureConfig(EditConfig.MultiPhotoSelect(photoList),
                        EditConfig.PicturePollingInterval(PicturePollingIntervalDialog.PollingIntervalEnum.ThreeSecond.time),
                        EditConfig.PictureBorder(PictureBorderBean.createDefault())
                    )

                }
                else -> {
                    PictureConfig(EditConfig.MultiPhotoSelect(arrayListOf()),
                        EditConfig.PicturePollingInterval(PicturePollingIntervalDialog.PollingIntervalEnum.ThreeSecond.time),
                        EditConfig.PictureBorder(PictureBorderBean.createDefault())
                        )
                }
            }

        }
    }
}
