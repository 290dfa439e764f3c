package com.dalritro.pipi.wallpaper.main.give.dialog

import unnamed.StringDecoder

/**
 * 新人礼包奖励类型，detail 为埋点上报的说明
 */
enum class RewardType(val detail: String) {
    firstReward(StringDecoder.decode("")),
    freeSetup(StringDecoder.decode("")),
    freeDoubleSetup(StringDecoder.decode("")),
    weekVip(StringDecoder.decode(""))
}
