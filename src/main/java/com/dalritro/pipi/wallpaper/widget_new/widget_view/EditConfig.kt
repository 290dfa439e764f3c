/*
 * Models the current value of each editable widget setting as one subclass of a sealed hierarchy,
 * and keeps a companion map from some of those subclass types to a label string. Each subclass is
 * a data class, so it gets structural equals, hashCode and copy. Properties declared var can be
 * changed on an existing instance, while val properties can only change through copy. Every
 * subclass carries @Keep so a code shrinker keeps the class and its members.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioBean
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.bean.MultiPhotoListBean
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureBorderBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.IconColumnNumBean

import java.util.ArrayList

import unnamed.MapUtils
import unnamed.Pair2
import unnamed.StringDecoder

/**
 * Because the class is sealed, all of its subclasses are declared in this file, so a when over an
 * EditConfig can be exhaustive without an else branch.
 */
sealed class EditConfig {

    /**
     * The map's keys are Class objects, so a lookup must pass the runtime class, for example
     * config.javaClass. Each label string goes through StringDecoder once, when the companion is
     * initialized. CustomText, DesktopAudioSetting, AirConditioner and CustomAvatar have no key
     * here, and one key is CustomAvatarBean rather than an EditConfig subclass, so a get with any
     * of those four subclasses returns null.
     */
    companion object {

        // Display label for each editable config type
        val descMapping: Map<Class<out Any>, String> = MapUtils.mapOf(
            Pair2.pairOf(
                TextColor::class.java,
                StringDecoder.decode("y6ey0pyj3ZOt37if")
            ),
            Pair2.pairOf(
                BackgroundColor::class.java,
                StringDecoder.decode("xbK50aib")
            ),
            Pair2.pairOf(
                Alpha::class.java,
                StringDecoder.decode("xLG60am60YuX")
            ),
            Pair2.pairOf(
                StudentGender::class.java,
                StringDecoder.decode("y7GS0rmf")
            ),
            Pair2.pairOf(
                TimeFormat::class.java,
                StringDecoder.decode("y6aD3qaA0bmH0o2i")
            ),
            Pair2.pairOf(
                AppSelect::class.java,
                StringDecoder.decode("y6qB0byWdWFh")
            ),
            Pair2.pairOf(
                PhotoSelect::class.java,
                StringDecoder.decode("bGFl0qqK07i2")
            ),
            Pair2.pairOf(
                IconColumnNum::class.java,
                StringDecoder.decode("y5660b+m0aqP0ZGq")
            ),
            Pair2.pairOf(
                IconCorner::class.java,
                StringDecoder.decode("yK2z35am0YuX0aSd")
            ),
            Pair2.pairOf(
                MultiPhotoSelect::class.java,
                StringDecoder.decode("xLG80bqd07SW0Liq")
            ),
            Pair2.pairOf(
                PicturePollingInterval::class.java,
                StringDecoder.decode("yrSS0Liz3Iyf0byP16KB2KOA")
            ),
            Pair2.pairOf(
                PictureBorder::class.java,
                StringDecoder.decode("xY+M0ZCy")
            ),
            Pair2.pairOf(
                SpecialEffects::class.java,
                StringDecoder.decode("yIyc36q/07iI0aSl")
            ),
            Pair2.pairOf(
                WoodenFishSound::class.java,
                StringDecoder.decode("xK6G37iG")
            ),
            Pair2.pairOf(
                WoodenFishTappingMethod::class.java,
                StringDecoder.decode("y6SH0raP0qeI0o2i")
            ),
            Pair2.pairOf(
                MemorialDaySetting::class.java,
                StringDecoder.decode("y6aD3qaA")
            ),
            Pair2.pairOf(
                CustomAvatarBean::class.java,
                StringDecoder.decode("yJWB0rK7")
            ),
            Pair2.pairOf(
                CustomAreaWeather::class.java,
                StringDecoder.decode("yK2F0r2O")
            )
        )
    }

    @Keep
    data class TextColor(val textColor: ColorBean) : EditConfig()

    @Keep
    data class BackgroundColor(val backgroundColor: BackgroundColorChoose) : EditConfig()

    /**
     * alpha is a var and takes part in hashCode. Changing it on an instance already stored in a
     * hash-based collection makes that entry hard to find again.
     */
    @Keep
    data class Alpha(var alpha: Int) : EditConfig()  //透明度

    @Keep
    data class StudentGender(val gender: Int) :EditConfig()

    @Keep
    data class TimeFormat(val is24HourFormat: Boolean) : EditConfig()

    @Keep
    data class PhotoSelect(val fileUrl: String = "") : EditConfig()

    /**
     * quickBean is nullable, so any code that reads it must handle null.
     */
    @Keep
    data class AppSelect(var quickBean: QuickStartAppBean?) : EditConfig()

    @Keep
    data class IconColumnNum(var iconColumnNumBean: IconColumnNumBean) : EditConfig()

    /**
     * The defaults give corner 7 within the range 0 to 20. The constructor does not check the
     * value, so IconCorner(30) is accepted as it is.
     */
    @Keep
    data class IconCorner(var corner: Int = 7, var min: Int = 0, var max: Int = 20) : EditConfig()

    /**
     * The default list is created again for each instance, so instances do not share it. The val
     * only fixes the reference, and the list's contents can still change. equals compares the
     * lists element by element.
     */
    @Keep
    data class MultiPhotoSelect(val photos: ArrayList<MultiPhotoListBean> = arrayListOf()) : EditConfig()

    @Keep
    data class PicturePollingInterval(var interval: Long) : EditConfig()

    @Keep
    data class PictureBorder(var borderBean: PictureBorderBean) : EditConfig()

    @Keep
    data class SpecialEffects(var effectName: String, var resId: Int) : EditConfig()

    /**
     * Only text is a var; title and maximum stay fixed for the life of the instance.
     */
    @Keep
    data class CustomText(val title: String, var text: String, val maximum: Int) : EditConfig()

    @Keep
    data class WoodenFishSound(var soundName: String) : EditConfig()

    @Keep
    data class WoodenFishTappingMethod(var auto: Boolean) : EditConfig()

    @Keep
    data class MemorialDaySetting(var cycleTime: Int, var time: Long) : EditConfig()

    /**
     * All four properties are var, so voice, avatar and both texts can each be replaced without a
     * copy.
     */
    @Keep
    data class DesktopAudioSetting(var voice: DesktopAudioBean, var avatar: DesktopAudioAvatarBean,var componentText:String,var messageText:String):EditConfig()

    @Keep
    data class CustomAvatar(val title: String, val customAvatarBean: CustomAvatarBean) : EditConfig()

    /**
     * control is fixed at construction, while effect can be toggled in place.
     */
    @Keep
    data class AirConditioner(val control: Boolean, var effect: Boolean) : EditConfig()

    /**
     * With no second argument, dailyNum is 1.
     */
    @Keep
    data class CustomAreaWeather(var locationBean: LocationBean, val dailyNum: Int = 1) : EditConfig()
}
