package com.dalritro.pipi.wallpaper.main.give.dialog

/**
 * 新人礼包奖励类型，detail 为埋点上报的说明
 */
enum class RewardType(val detail: String) {
    /**
     * detail is what gets reported. Changing the text changes the reported value.
     */
    firstReward("first reward"),
    freeSetup("free set"),
    freeDoubleSetup("double free set"),
    weekVip("week VIP")
}
