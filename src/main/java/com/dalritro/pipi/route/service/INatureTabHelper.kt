package com.dalritro.pipi.route.service

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import java.util.ArrayList
import unnamed.TabBean

/**
 * Tab 配置辅助接口。
 */
interface INatureTabHelper : IProvider {

    /**
     * 获取 Tab 列表。
     */
    fun getTabs(): ArrayList<TabBean>

    /**
     * 执行附加的 Tab 动作，默认不做任何处理。
     */
    fun execExtraTabAction(activity: FragmentActivity) {
    }
}
