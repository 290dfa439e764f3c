package com.dalritro.pipi.wallpaper.main.give.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 新人礼包任务进度
 */
@Keep
class NewUserGiftBean : Serializable {
    /**
     * All three counters start at 0 until set.
     */
    var taskStatus: Int = 0
    var needNum: Int = 0
    var completeNum: Int = 0
}
