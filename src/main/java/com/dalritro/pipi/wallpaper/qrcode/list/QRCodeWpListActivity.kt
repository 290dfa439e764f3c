package com.dalritro.pipi.wallpaper.qrcode.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scope
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseVBActivity
import com.dalritro.pipi.wallpaper.databinding.ActivityQrcodeWpListBinding
import com.dalritro.pipi.wallpaper.databinding.ItemActivityQrcodeWpListBinding
import com.dalritro.pipi.wallpaper.qrcode.detail.QRCodeWpDetailActivity
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import unnamed.DensityUtils
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.RequestParams
import unnamed.StringDecoder

/**
 *@Description:   二维码壁纸列表
 */
class QRCodeWpListActivity : BaseVBActivity<ActivityQrcodeWpListBinding, ViewModel>() {
    // 最后一次加载的数据不足一页时为 true
    private var hasMoreData = false

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, QRCodeWpListActivity::class.java)
            context.startActivity(intent)
        }

        private const val PAGE_SIZE = 20 // 定义每页的数量
    }

    /**
     * 上报事件统计
     */
    private fun reportEvent(pageId : String, eventType : String, paramValue : String = ""){
        EventTracker2.report(StringDecoder.decode(""), EventTracker2.buildEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            pageId,
            eventType,
            paramValue = paramValue
        ))
    }

    /**
     * 初始化列表
     */
    private fun initList() {
        binding.recyclerView.grid(2).divider {
            orientation = DividerOrientation.VERTICAL
            setDivider(DensityUtils.dp2px(8, this@QRCodeWpListActivity))
        }.divider {
            orientation = DividerOrientation.HORIZONTAL
            setDivider(DensityUtils.dp2px(8, this@QRCodeWpListActivity))
        }.setup {
            addType<QRCodeWpBean>(R.layout.item_activity_qrcode_wp_list)

            onClick(R.id.iv_cover) {
                // 点击跳转QR详情页面
                val data = getModel<QRCodeWpBean>()
                reportEvent(pageId = StringDecoder.decode(""), eventType = StringDecoder.decode(""), paramValue = data.id.toString())
                QRCodeWpDetailActivity.start(context, data)
            }

            onBind {
                val item = getModel<QRCodeWpBean>()
                val binding = getBinding<ItemActivityQrcodeWpListBinding>()

                // 加载封面图
                ImageLoader.loadImage(
                    binding.ivCover,
                    item.previewImage.trim(),
                    DensityUtils.dp2px(8, context)
                )

                binding.tvName.text = item.wallpaperName
            }
        }

        // 初始化SmartRefreshLayout
        binding.refreshLayout.onRefresh {
            scope {
                val list = Post<List<QRCodeWpBean>>(StringDecoder.decode("")) {
                    json(
                        RequestParams(
                            StringDecoder.decode("") to StringDecoder.decode(""),
                            // 传入索引号
                            StringDecoder.decode("") to binding.refreshLayout.index,
                            StringDecoder.decode("") to PAGE_SIZE,
                            StringDecoder.decode("") to 11
                        )
                    )
                }.await()
                // 添加数据并设置是否还有更多数据
                addData(list, hasMore = {
                    // 仅当数据大小达到页大小时，认为有更多数据
                    hasMoreData = list.size < PAGE_SIZE
                    list.size >= PAGE_SIZE
                })
            }
        }

        // 列表滚动监听事件监听（到底部)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportEvent(pageId = "" , eventType = StringDecoder.decode(""))
                    // 当滚动停止时回调
                    val layoutManager =
                        binding.recyclerView.layoutManager as HoverGridLayoutManager
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                        // 到达底部
                        if (hasMoreData) {
                           reportEvent(StringDecoder.decode("") , StringDecoder.decode(""))
                        }
                    }
                }

            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        reportEvent(pageId = StringDecoder.decode("") , eventType = StringDecoder.decode(""))
    }

    override fun initListeners() {
        binding.refreshLayout.refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 埋点
        reportEvent(pageId = "" , eventType = StringDecoder.decode(""))
        // 返回
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // 初始化列表
        initList()
    }

}
