package com.dalritro.pipi.wallpaper.base.ad.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
class InnerAdConfigBean {
    //滑动切图广告间隔
    var slideInterval = 7

    //动态壁纸广告间隔
    var showInterval = 3

    //详情页滑动切图广告间隔
    var wallpaperDetailSlideInterval = 3

    //返回广告概率
    var goBackProbability = 30

    //过了多久判断有操作  单位：秒
    var mainActivtyAdInterval = 30

    //用户活跃时长 单位：秒
    var userActiveDuration = 30

    //首页页签未设置索引视频展示概率 默认50%
    var queryIndexShowProbability = 50

    //关闭插屏广告的概率  默认30%
    var closedInsetScreensProbability = 30

    var assortedThemeId = 0
    var assortedVideoId = 0
    var newUserGiftCloseViewTime = 0
    var newUserGiftShowAdTime = 0
    var showNewUserGift = 0
    var showGenderDialog = 0

    //客服开关1关闭
    var customerSwitch = 0

    //固定信息流广告在跟列表的位置
    var bannerAdFixedPos = 3

    //n21广告在跟列表的位置
    var bannerAdN21Pos = 4

    //首页插屏广告展示规则
    var homeInsertSubjectRule = 8

    //引导提示自动消失时间 默认20秒
    var guideNum = 20

    //新用户进入应用每天前3次弹出VIP窗口
    var newUserVipPopCount = 3

    //老用户进入应用每天第一次弹VIP窗口
    var oldUserVipPopCount = 1

    //用户主动解锁vip内容后，第3次冷启动开始去掉所有广告
    var adUnlockVipContent = 3

    //支付宝每天只引导一次，连续3天每天弹3次
    var alipayRemainTime = 3

    //用户第二次进入首页刷新列表数据，后续首页切回插屏时间间隔 单位：秒 0为关闭
    var specialMainActivtyAdInterval = 30
    //用户第三次进入首页刷新列表数据，后续首页切回不展示10秒，未设置索引视频展示策略, 0为关闭
    var specialUserActiveDuration = 30

    override fun toString(): String {
        return StringDecoder.decode("") + slideInterval +
                StringDecoder.decode("") + showInterval +
                StringDecoder.decode("") + wallpaperDetailSlideInterval +
                StringDecoder.decode("") + goBackProbability +
                StringDecoder.decode("") + queryIndexShowProbability +
                StringDecoder.decode("") + closedInsetScreensProbability +
                StringDecoder.decode("") + homeInsertSubjectRule + ")"
    }


}
