package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
class DevicesUserInfo{
    var deviceId = ""
    var userLevel = 0
    var id = 0
    var prdId = 0
    var curVipName: String? = ""
    var vipFeatures = 0 //vip特权 0为不显示 1为显示
    var vipDoc = ""
    var useNum =0
    var firstDay = true     // 判断是否是第一天访问
    var vip = 0     // vip会员
    var sex = 0     // 0未设置 1女 2男
    //vip 描述
    var wallpaperVipDto :WallpaperVipDto?=null
    //解锁VIP界面弹窗(1:弹窗展示,0:弹窗不展示)
    var popVipWindows = 0
    //0红色按钮显示（未使用新用户绿色按钮），1-绿色按钮显示（使用新用户绿色按钮）
    var firstStartAdPositionAB = 0
    //是否在后首页插屏弹出广(1:弹窗展示,0:弹窗不展示)
    var isPopAdForSlideHomeList = 0
    //1试用好友赠送，2写手机号赠送，3输入好友适用码
    var qqWxSkinAB = 1

    override fun toString(): String {
        return StringDecoder.decode("") + prdId +
                StringDecoder.decode("") + userLevel +
                StringDecoder.decode("") + useNum +
                StringDecoder.decode("") + id +
                StringDecoder.decode("") + deviceId +
                StringDecoder.decode("") + vip + ")"
    }
}
