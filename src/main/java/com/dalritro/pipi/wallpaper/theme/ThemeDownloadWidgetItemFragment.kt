/*
 * Shows a theme's wallpapers and widgets as a vertical preview list and offers a save button that
 * downloads them. loadData turns the wallpaper URLs and the widget cover URLs of theme into
 * PreviewItem entries and passes them to the single adapter that initRecyclerView attaches. The
 * save click logs an event, checks that the theme has something to download, asks for read/write
 * permission and only then builds a ThemeDownloadHelper from the theme. theme must be set before
 * these run; while it is null the list stays empty and saving shows a toast.
 */
package com.dalritro.pipi.wallpaper.theme

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import kotlinx.android.synthetic.main.fragment_theme_download_widget_item.*
import unnamed.Callback2
import unnamed.EventTracker2
import unnamed.PreviewItem
import unnamed.StringDecoder

class ThemeDownloadWidgetItemFragment : BaseFragment() {

    /**
     * One adapter instance per fragment, shared by initRecyclerView and loadData.
     */
    private val adapter = ThemeDownloadWidgetAdapter()
    var theme: ThemeBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_theme_download_widget_item
    }

    override fun initRecyclerView() {
        widgetDownloadRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        widgetDownloadRecyclerView.adapter = adapter
    }

    override fun initListeners() {
        tvSave.setOnClickListener {
            // The event is sent before the size and permission checks, so it is logged even when
            // nothing is downloaded; the id falls back to an empty string if theme or its id is
            // null.
            EventTracker2.send(
                StringDecoder.decode("WVlQWlQ="),
                EventTracker2.buildEvent(
                    StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),
                    StringDecoder.decode("yYm+34yJ04WR0ay91ImO15Wy"),
                    StringDecoder.decode("yY6o0pys0bmB0KqV1LO7"),
                    StringDecoder.decode("yrOM0raP"),
                    contentId = theme?.id?.toString() ?: ""
                )
            )
            startDownload()
        }
    }

    private fun startDownload() {
        // Null lists count as zero, so 3 wallpapers and null widgets give 3 and the download goes
        // ahead.
        val size = (theme?.wps?.size ?: 0) + (theme?.widgets?.size ?: 0)
        if (size <= 0) {
            ToastUtils.showShort(StringDecoder.decode("xZ6C0ZK00q6U0bOF1q+z1oml1oqr17We0KeX0pmS1I+J"))
            return
        }
        // The download starts only from onGranted; onRefused does nothing.
        PermissionHelper.requestReadWritePermission(requireActivity(), object :
            PermissionHelper.PermissionCallback {
            override fun onGranted() {
                // If theme or context is null by the time permission is granted, nothing happens
                // and no message is shown.
                theme?.let {
                    context?.let { ctx ->
                        ThemeDownloadHelper(
                            ThemeDownloadHelper.buildFromTheme(ctx, it),
                            Callback2 { count ->
                                EventTracker2.send(
                                    StringDecoder.decode("WVlQWlQ="),
                                    EventTracker2.buildEvent(
                                        StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),
                                        StringDecoder.decode("yYm+34yJ04WR0ay91ImO15Wy"),
                                        StringDecoder.decode("yY6o0pys0rmh0ruy"),
                                        StringDecoder.decode("xbaf0ruc3JaX0r68"),
                                        contentId = theme?.id?.toString() ?: ""
                                    )
                                )
                                ToastUtils.showShort(StringDecoder.decode("yYm+34yJ0Z+90bm9"))
                            }
                        ).startDownload()
                    }
                }
            }

            override fun onRefused() {
            }
        })
    }

    override fun onStart() {
        super.onStart()
    }

    override fun loadData() {
        val list = mutableListOf<PreviewItem>()
        // Wallpapers come first in the list, then widgets, each in their list order.
        theme?.wps?.forEach { bean ->
            list.add(PreviewItem(bean.wpUrl))
        }
        theme?.widgets?.forEach { widgetBean ->
            widgetBean.coverUrl?.let {
                list.add(PreviewItem(it))
            }
        }
        adapter.setData(list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
