/*
 * Stores a quick-start app entry in database form, without a bitmap, and turns it back into
 * QuickStartAppBean. getPath maps the package name to a cached image file path, and toBean
 * recovers the icon resource by matching the package name.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum
import unnamed.ImageCacheUtils
import unnamed.StringDecoder
import unnamed.StringUtilsKt

/**
 * Description: 使用中：快捷启动app数据
 *
 */
@Keep
data class QuickStartApp4DbBean(
    val appPackName:String,
    val appName:String,
    var fileUrl:String = "",
    var resId:Int = 0,
    var horizontalResId:Int = 0,
    val verticalResId:Int = 0
){
    fun getPath():String{
        val currentApp = MainApplication.getCurrentApp()
        // The package name is rewritten by replaceChars before it is used as the image cache key.
        val imageUrl = StringUtilsKt.replaceChars(this.appPackName, StringDecoder.decode("Aw=="), StringDecoder.decode("cg=="), false)
        return ImageCacheUtils.getFilePath(currentApp, imageUrl)
    }
    fun toBean():QuickStartAppBean{
        val array = AppEnum.values()
        var appEnum:AppEnum? = null
        val size: Int = array.size
        for (i in 0 until size){
            if(array[i].getAppPackage() == this.appPackName){
                appEnum = array[i]
                break
            }
        }
        // Packages with no matching AppEnum entry get resId 0, and horizontalResId and
        // verticalResId are not copied.
        return QuickStartAppBean(
            this.appPackName,
            this.appName,
            fileUrl = this.fileUrl,
            resId = appEnum?.getResId() ?: 0
        )
    }
}
