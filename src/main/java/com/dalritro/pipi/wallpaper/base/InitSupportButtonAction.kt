package com.dalritro.pipi.wallpaper.base

import android.text.TextUtils
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import java.util.ArrayList
import unnamed.StringDecoder

object InitSupportButtonAction : (ArrayList<VipProductBean>) -> Unit {
    override fun invoke(p1: ArrayList<VipProductBean>) {
        for (bean in p1) {
            if (PayManager.isAutoRenewal(bean) && bean.freeDay > 0 && !TextUtils.isEmpty(bean.showAmount)){
                PayManager.setPageTag(bean.showAmount + StringDecoder.decode(""))
                PayManager.setPayChannelTag(bean.showAmount + StringDecoder.decode(""))
                break
            }
        }
    }
}
