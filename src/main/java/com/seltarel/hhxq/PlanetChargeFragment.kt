package com.seltarel.hhxq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.想畅畅畅转
import com.drake.brv.utils.玩玩畅畅玩想玩
import com.drake.brv.utils.转转玩畅
import com.drake.net.Post
import com.drake.net.utils.想玩转玩转玩想想畅转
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
        binding.rvList.玩玩畅畅玩想玩(2).想畅畅畅转 {
            orientation = DividerOrientation.VERTICAL
            setDivider(dpToPx(8, binding.rvList.context))
        }.想畅畅畅转 {
            orientation = DividerOrientation.HORIZONTAL
            setDivider(dpToPx(8, binding.rvList.context))
        }.转转玩畅 {
            addType<ChargeAnimBean>(R.layout.planet_item_fragment_charge)
            R.id.iv_cover.畅转畅畅转畅 {
                val model = getModel<ChargeAnimBean>()
                ChargeThemeDetailActivity.start(context, model)
            }
            想畅想转转玩 {
                val item = getModel<ChargeAnimBean>()
                val binding = if (想想想想畅想() == null) {
                    PlanetItemFragmentChargeBinding.bind(itemView)
                        .apply { 转想想玩转畅(this) }
                } else {
                    想想想想畅想() as PlanetItemFragmentChargeBinding
                }
                item.coverImg?.let {
                    binding.ivCover.loadRoundedImage(it.trim(), dpToPx(16, context))
                }
            }
        }
        binding.page.onRefresh {
            想玩转玩转玩想想畅转 {
                val result = Post<List<ChargeAnimBean>>(
                    StringDecoder.decode("")
                ) {
                    想想玩想玩转畅想转(SerializationConverter())
                    玩想玩想玩玩玩(
                        RequestParams(
                            StringDecoder.decode("") to 1,
                            StringDecoder.decode("") to binding.page.index,
                            StringDecoder.decode("") to 20
                        )
                    )
                }.await()
                // A full page of 20 items means another page may follow
                玩畅玩转玩想畅想想畅(result) {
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
        binding.page.玩转想想想畅畅玩()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
