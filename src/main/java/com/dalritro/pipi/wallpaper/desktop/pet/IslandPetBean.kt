/*
 * Serializable list entry that pairs an IslandPetEnum with optional widget info and an ad-unlock
 * flag, and exposes them through ExecBean.
 */
package com.dalritro.pipi.wallpaper.desktop.pet

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import unnamed.ExecBean
import java.io.Serializable

/**
 * "桌面宠物"列表项，由 IslandMainPetAdapter 使用。
 */

@Keep
 class IslandPetBean : Serializable, ExecBean {

    /** Ad-unlock flag. */
     var petAdUnlock: Boolean = false

     var pet: IslandPetEnum = IslandPetEnum.Null
     var widgetInfoBean: WidgetInfoBean? = null

    /**
     * Derived from the pet's icon resource id, so beans holding the same pet report the same id.
     */
    override fun getExecId(): String {
        return pet.petIconId.toString()
    }

    /**
     * Returns no author photo, and the VIP feature value below is fixed at 0.
     */
    override fun getExecAuthorPhoto(): AuthorBean? = null

    override fun getExecVipFeatures(): Int = 0

    companion object {
        /** 默认项：占位 Null 宠物。 */
        fun createDefault(): IslandPetBean {
            val bean = IslandPetBean()
            bean.pet = IslandPetEnum.Null
            return bean
        }
    }
}
