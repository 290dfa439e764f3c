package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
class DeviceInfo{
    var userInfo: DevicesUserInfo? = null
    /**
     * 是否在上划列表弹出广告
     * 0 不弹，1 每天第一次上划触发广告，2 每次上划触发广告
     */
    var isPopAdForSlideHomeList = 0
    var vipDoc: String?  = ""

    //0红色按钮显示（未使用新用户绿色按钮），1-绿色按钮显示（使用新用户绿色按钮）
    var firstStartAdPositionAB = 0
    //解锁VIP界面弹窗(1:弹窗展示,0:弹窗不展示)
    var popVipWindows = 0
    //任务页面AB测试  0任务关闭，1任务打开
    var taskAB = 0
    //1试用好友赠送，2写手机号赠送，3输入好友适用码
    var qqWxSkinAB = 1


    override fun toString(): String {
        return StringDecoder.decode("") + userInfo +
                StringDecoder.decode("") + vipDoc +
                StringDecoder.decode("") + popVipWindows + ")"
    }
}
