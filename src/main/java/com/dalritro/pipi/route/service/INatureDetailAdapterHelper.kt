package com.dalritro.pipi.route.service

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import unnamed.WallPaperVideoController

/**
 * 详情页动态视图适配器辅助接口。
 */
interface INatureDetailAdapterHelper : IProvider {

    /**
     * 创建详情页条目适配器。
     *
     * @param activity        当前宿主 Activity
     * @param showType        壁纸类型标识字符串，可为 null
     * @param videoController 视频播放控制器
     * @return 对应的适配器实例
     */
    fun getDynamicAdapter(
        activity: AppCompatActivity,
        showType: String?,
        videoController: WallPaperVideoController
    ): BaseDetailAdapter
}
