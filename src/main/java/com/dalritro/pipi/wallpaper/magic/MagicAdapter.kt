package com.dalritro.pipi.wallpaper.magic

import android.graphics.Color
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ListShowEffectHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import java.io.File
import kotlinx.android.synthetic.main.item_magic_list.view.*
import kotlinx.android.synthetic.main.item_magic_list_for_ad.view.flAd
import unnamed.AdController
import unnamed.AdFrequencyManager
import unnamed.GlideLoader
import unnamed.LoadMoreAdapter
import unnamed.StringDecoder

class MagicAdapter : BaseMultiItemQuickAdapter<MagicBean, BaseViewHolder>(), LoadMoreAdapter {
    private var mImageDir: String = WallPaperModuleHelper.getPreviewCachePath()

    init {
        addItemType(0, R.layout.item_magic_list)
        addItemType(1, R.layout.item_magic_list_for_ad)
        addItemType(2, R.layout.item_magic_list_for_ad)
    }

    private fun getColor(pos: Int): Int {
        when (pos % 4) {
            0 -> {
                return Color.parseColor(StringDecoder.decode(""))
            }
            1 -> {
                return Color.parseColor(StringDecoder.decode(""))
            }
            2 -> {
                return Color.parseColor(StringDecoder.decode(""))
            }
            3 -> {
                return Color.parseColor(StringDecoder.decode(""))
            }
            else -> {
                return Color.parseColor(StringDecoder.decode(""))
            }
        }
    }

    override fun convert(holder: BaseViewHolder, magicBean: MagicBean) {
        //判断数据的类型
        when (magicBean.type) {
            0 -> {
                //魔法数据类型
                bindItem(holder, magicBean)
            }
            1 -> {
                //广告类型
                bindAd(1, holder, magicBean)
            }
            2 -> {
                //广告类型
                bindAd(2, holder, magicBean)
            }
        }
    }

    private fun bindItem(holder: BaseViewHolder, magicBean: MagicBean) {
        ListShowEffectHelper.showEffect(holder.itemView.lottieAnimView, magicBean)
        holder.itemView.magicPreviewImage.setBackgroundColor(getColor(holder.layoutPosition))
        var file = File(StringBuffer(mImageDir).append(magicBean.id).append(StringDecoder.decode("")).toString())
        if(file.exists()){
            GlideLoader.with(context).load(file).into(holder.itemView.magicPreviewImage)
        }else{
            GlideLoader.with(context).load(magicBean.previewImage).into(holder.itemView.magicPreviewImage)
        }

        if (magicBean.vipFeatures == 1) {
            //需要vip
            GlideLoader.with(context)
                .placeholder(R.mipmap.ic_list_item_vip_tag2).into(holder.itemView.magictypeLabel)
        } else {
            //不需要vip
            GlideLoader.with(context).placeholder(R.mipmap.bg_magic)
                .into(holder.itemView.magictypeLabel)
        }
    }

    private fun bindAd(adType: Int, holder: BaseViewHolder, magicBean: MagicBean) {
        //先绑定魔法数据，再加载广告
        bindItem(holder, magicBean)
        holder.itemView.flAd.removeAllViews()
        //广告位
        val adTag: AdTag?
        when (adType) {
            1 -> {
                adTag = AdTag.AD_33026
            }
            2 -> {
                adTag = AdTag.AD_33019
            }
            else -> {
                adTag = null
            }
        }

        if (adTag != null) {
            val adController = AdController.Builder(adTag)
                .withTag(holder.layoutPosition)
                .withAdView(AdFrequencyManager.getAdView(holder.itemView.flAd))
                .withBypassChecks()
                .build()
            adController.load(activity)
        }

    }


    /**
     * 懒加载获取当前的Activity
     */
    private val activity by lazy { ActivityUtils.getTopActivity() }
}
