/*
 * Runs when a wallpaper download finishes: it hides the adapter's download progress first, then
 * applies the wallpaper through WallPaperModuleHelper using the adapter's activity and current
 * wallpaperType.
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

internal class BaseDetailAdapterExecuteDownloadOnComplete(
    private val adapter: BaseDetailAdapter,
    private val wallPaperBean: WallPaperBean
) : () -> Unit {

    override fun invoke() {
        adapter.hideDownloadProgressBridge()
        WallPaperModuleHelper.setWallpaperByType(
            adapter.activity,
            adapter.wallpaperType,
            wallPaperBean
        )
    }
}
