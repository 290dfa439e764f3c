/*
 * Holds the whole free-VIP state and nests FreeVipContent and UserFreeVipInfo. GainNewBoyVipDialog
 * reads freeVipCompleteDoc from it through VipManager, and toString chains the toString output of
 * the nested objects.
 */
package com.dalritro.pipi.wallpaper.act

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
class NewPeopleVipBean {
    /**
     *是否展示活动弹窗
     */
    var pop = 0

    /**
     *状态
     */
    var freeVipStatus = 0

    /**
     *活动完成文案
     */
    var freeVipCompleteDoc: String = ""

    /**
     * Nested objects stay null until filled and then print as null.
     */
    var freeVipContent: FreeVipContent? = null

    /**
     *用户当前活动进度
     */
    var userFreeVipInfo: UserFreeVipInfo? = null

    override fun toString(): String {
        return "${StringDecoder.decode("Y1RCZ1RbRF1UYVhdc1BWXxxEXkEK")}$pop${StringDecoder.decode("ARFTRVRRYlhBZEVMRUBEDA==")}$freeVipStatus${StringDecoder.decode("ARFTRVRRYlhBdF5AQVlSRVFwXlIKFg==")}$freeVipCompleteDoc${StringDecoder.decode("Ch0VUUNRUWdYR3JCX0FSX0AJ")}$freeVipContent${StringDecoder.decode("ARFARFRGckNUUmdEQXxZV1sJ")}$userFreeVipInfo)"
    }
}
