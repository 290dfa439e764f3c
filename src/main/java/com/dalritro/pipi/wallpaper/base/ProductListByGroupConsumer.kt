package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import java.util.ArrayList

object ProductListByGroupConsumer : (ArrayList<VipProductBean>) ->Unit{
    override fun invoke(p1: ArrayList<VipProductBean>) {
        // 无需处理
    }
}
