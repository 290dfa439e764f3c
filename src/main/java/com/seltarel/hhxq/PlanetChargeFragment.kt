package com.seltarel.hhxq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scope
import com.pipi.wallpaper.networkv2.SerializationConverter
import com.dalritro.pipi.wallpaper.base.BaseVBFragment
import com.dalritro.pipi.wallpaper.charge_theme.ChargeAnimBean
import com.dalritro.pipi.wallpaper.charge_theme.detail.ChargeThemeDetailActivity
import com.dalritro.pipi.wallpaper.databinding.PlanetFragmentChargeBinding
import com.dalritro.pipi.wallpaper.databinding.PlanetItemFragmentChargeBinding
import unnamed.RequestParams
import unnamed.StringDecoder
import unnamed.dpToPx
import unnamed.loadRoundedImage

class PlanetChargeFragment :
    BaseVBFragment<PlanetFragmentChargeBinding, ViewModel>() {
    private var loadMoreEnabled: Boolean = false

    private fun initList() {
        binding.rvList.grid(2).divider {
            orientation = DividerOrientation.VERTICAL
            setDivider(dpToPx(8, binding.rvList.context))
        }.divider {
            orientation = DividerOrientation.HORIZONTAL
            setDivider(dpToPx(8, binding.rvList.context))
        }.setup {
            addType<ChargeAnimBean>(R.layout.planet_item_fragment_charge)
            R.id.iv_cover.onClick {
                val model = getModel<ChargeAnimBean>()
                ChargeThemeDetailActivity.start(context, model)
            }
            onBind {
                val item = getModel<ChargeAnimBean>()
                val binding = if (viewBinding == null) {
                    PlanetItemFragmentChargeBinding.bind(itemView)
                        .apply { viewBinding = this }
                } else {
                    viewBinding as PlanetItemFragmentChargeBinding
                }
                item.coverImg?.let {
                    binding.ivCover.loadRoundedImage(it.trim(), dpToPx(16, context))
                }
            }
        }
        binding.page.onRefresh {
            scope {
                val result = Post<List<ChargeAnimBean>>(
                    StringDecoder.decode("")
                ) {
                    converter = SerializationConverter()
                    json(
                        RequestParams(
                            StringDecoder.decode("") to 1,
                            StringDecoder.decode("") to binding.page.index,
                            StringDecoder.decode("") to 20
                        )
                    )
                }.await()
                // A full page of 20 items means another page may follow
                addData(result) {
                    loadMoreEnabled = result.size < 20
                    result.size >= 20
                }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PlanetFragmentChargeBinding {
        return PlanetFragmentChargeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        initList()
        binding.page.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
