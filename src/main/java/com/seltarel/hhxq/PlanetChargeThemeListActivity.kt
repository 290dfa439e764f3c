package com.seltarel.hhxq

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
import com.pipi.wallpaper.networkv2.SerializationConverter
import com.dalritro.pipi.wallpaper.base.BaseVBActivity
import com.dalritro.pipi.wallpaper.charge_theme.ChargeAnimBean
import com.dalritro.pipi.wallpaper.charge_theme.detail.ChargeThemeDetailActivity
import com.dalritro.pipi.wallpaper.databinding.ActivityChargeThemeListBinding
import com.dalritro.pipi.wallpaper.databinding.ItemActivityQrcodeWpListBinding
import unnamed.DensityUtils
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.RequestParams
import unnamed.StringDecoder

/**
 * 充电主题列表页
 */
class PlanetChargeThemeListActivity :
    BaseVBActivity<ActivityChargeThemeListBinding, ViewModel>() {

    companion object {
        private const val PAGE_SIZE = 20
        fun start(context: Context) {
            val intent =
                Intent(context, PlanetChargeThemeListActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var hasMore = false

    private fun reportEvent(title: String, content: String, pos: String = "") {
        EventTracker2.eventTracker(
            StringDecoder.decode(""), EventTracker2.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                title,
                content,
                extraParam = pos,
            )
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        reportEvent("", StringDecoder.decode(""))

        binding.backView.setOnClickListener {
            reportEvent("", StringDecoder.decode(""))
            onBackPressed()
        }
        initList()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        reportEvent(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    override fun initListeners() {
        binding.refreshLayout.autoRefresh()
    }

    private fun initList() {
        binding.apply {
            recyclerView.grid(2).divider {
                orientation = DividerOrientation.VERTICAL
                setDivider(DensityUtils.dp2px(8, this@PlanetChargeThemeListActivity), false)
            }.divider {
                orientation = DividerOrientation.HORIZONTAL
                setDivider(DensityUtils.dp2px(8, this@PlanetChargeThemeListActivity), false)
            }.setup {
                addType<ChargeAnimBean>(R.layout.item_activity_qrcode_wp_list)
                onClick(R.id.iv_cover) {
                    val chargeAnimBean = getModel<ChargeAnimBean>()
                    reportEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        "${chargeAnimBean.chargeText}"
                    )
                    ChargeThemeDetailActivity.start(context, chargeAnimBean)
                }
                onBind {
                    val ci = getBinding<ItemActivityQrcodeWpListBinding>()
                    val state = getModel<ChargeAnimBean>()
                    state.coverImg?.let {
                        ImageLoader.load(
                            ci.ivCover,
                            it.trim(),
                            roundingRadius = DensityUtils.dp2px(8, context)
                        )
                    }
                    ci.titleView.text = state.themeTitle ?: ""
                }

            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE){
                        reportEvent("", StringDecoder.decode(""))
                        val hoverGridLayoutManager =
                            this@PlanetChargeThemeListActivity.binding.recyclerView.layoutManager as HoverGridLayoutManager
                        if (hoverGridLayoutManager.findLastCompletelyVisibleItemPosition() == hoverGridLayoutManager.itemCount - 1){
                            if (hasMore){
                                reportEvent(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode("")
                                )
                            }
                        }
                    }
                }
            })
            refreshLayout.onRefresh {
                scope {
                    Post<List<ChargeAnimBean>>(
                        StringDecoder.decode("")
                    ) {
                        converter = SerializationConverter()
                        body = RequestParams(
                            StringDecoder.decode("") to 1,
                            StringDecoder.decode("") to this@PlanetChargeThemeListActivity.binding.refreshLayout.index,
                            StringDecoder.decode("") to PAGE_SIZE
                        )
                    }.await().let {
                        addData(it) {
                            hasMore = it.size < PAGE_SIZE
                            it.size >= PAGE_SIZE
                        }
                    }
                }
            }
        }
    }
}
