/*
 * Exposes the dynamic detail adapter through an ARouter service at the given route, so callers can
 * reach it through the interface alone.
 */
package com.seltarel.hhxq.nature

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalritro.pipi.route.service.INatureDetailAdapterHelper
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import unnamed.WallPaperVideoController

/**
 * @description nature 模块service 对外抛出
 */
@Route(path = "/app/NatureDetailAdapterHelper")
class PlanetDetailAdapterHelper : INatureDetailAdapterHelper {

    override fun getDynamicAdapter(
        activity: AppCompatActivity,
        fromPage: String?,
        currentId: WallPaperVideoController
    ): BaseDetailAdapter {
        // The controller passed in becomes the adapter's itemRegistry, so the caller shares its
        // holderMap.
        return PlanetDetail4DynamicAdapter(activity, fromPage, currentId)
    }

    override fun init(context: Context?) {
    }
}
