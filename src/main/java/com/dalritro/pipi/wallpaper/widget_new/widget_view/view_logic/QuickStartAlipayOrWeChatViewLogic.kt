/*
 * Builds and fills a quick start widget view in one of three sizes, chosen from the record's item
 * code. The 42 and 44 codes of either kind get their own layouts, and any other code falls to the
 * 22 layout. createView inflates the layout, then bindViews collects its text views into the
 * shared textViews list and sets the icons, logo and titles for the Alipay or WeChat variant.
 * updateTextColor acts only on the views gathered by bindViews, so it must come after it. The
 * background methods look up ivBg themselves and do nothing when the layout lacks it.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.BackgroundColorHelper
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.TextColorApplier
import unnamed.ViewAlphaHelper
import unnamed.WidgetHelper

class QuickStartAlipayOrWeChatViewLogic {
    /**
     * Holds the text views gathered by bindViews. updateTextColor works from this list alone, so
     * it stays empty until bindViews has run.
     */
    private val textViews = mutableListOf<TextView>()

    fun createView(context: Context, gr: ItemRecord): View {
        val view: View
        if (gr.itemCode == WidgetType.Quick_Start_Alipay_42.code
            || gr.itemCode == WidgetType.Quick_Start_WeChat_42.code){
            // With a null root, the layout's own root layout_ attributes are not applied at
            // inflation.
            view = LayoutInflater.from(context).inflate(com.dalritro.pipi.wallpaper.R.layout.view_widget_quick_start_alipay_or_wechat_42, null)
        } else if (gr.itemCode == WidgetType.Quick_Start_Alipay_44.code
            || gr.itemCode == WidgetType.Quick_Start_WeChat_44.code){
            view = LayoutInflater.from(context).inflate(com.dalritro.pipi.wallpaper.R.layout.view_widget_quick_start_alipay_or_wechat_44, null)
        } else {
            // Any item code not matched above, including unknown ones, gets the 22 layout.
            view = LayoutInflater.from(context).inflate(com.dalritro.pipi.wallpaper.R.layout.view_widget_quick_start_alipay_or_wechat_22, null)
        }

        return view
    }

    fun updateTextColor(view: View, bean: ColorBean) {
        textViews.forEach {
            TextColorApplier.applyTextColor(it, bean) {
                // The lambda passed to TextColorApplier sets plain white as this widget's default
                // text colour.
                it.setTextColor(Color.WHITE)
            }
        }
    }

    fun updateBackground(view: View, choose: BackgroundColorChoose, defaultBackground: BackgroundColorChoose) {
        val imgBgView = view.findViewById<ImageView>(R.id.ivBg) ?: return
        val ctx = view.context
        BackgroundColorHelper.applyBackgroundColor(ctx, imgBgView, choose) {
            // Color.parseColor throws IllegalArgumentException when defaultBackground.color is not
            // a colour string it accepts.
            imgBgView.setBackgroundColor(Color.parseColor(defaultBackground.color)) // 背景颜色
        }
    }

    /**
     * Goes through ViewAlphaHelper with the given resource id, and returns early when the view has
     * no ivBg.
     */
    fun updateBackgroundResource(view: View, resId: Int) {
        val ivBg = view.findViewById<ImageView>(R.id.ivBg) ?: return
        ViewAlphaHelper.applyAlpha(ivBg, resId)
    }

    fun bindViews(context: Context, view: View, gr: ItemRecord) {
        WidgetHelper.collectTextViews(view, textViews)

        // Branches on the same item codes as createView, so for the same record the binder matches
        // the layout that was inflated.
        when {
            gr.itemCode == WidgetType.Quick_Start_Alipay_42.code || gr.itemCode == WidgetType.Quick_Start_WeChat_42.code -> {
                bindWidget42(context, view, gr)
            }

            gr.itemCode == WidgetType.Quick_Start_Alipay_44.code || gr.itemCode == WidgetType.Quick_Start_WeChat_44.code -> {
                bindWidget44(context, view, gr)
            }

            else -> {
                bindWidget22(context, view, gr)
            }
        }
    }

    private fun bindWidget22(context: Context,view: View, gr: ItemRecord) {
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
        val ivLogo = view.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivLogo)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)

        // Only the Alipay 22 code gets the Alipay assets. Every other code reaching here,
        // including unknown ones, gets the WeChat set.
        if (gr.itemCode == WidgetType.Quick_Start_Alipay_22.code) {
            ivIcon.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_alipay_scan)
            ivLogo.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.img_widget_quick_start_alipay_icon)
            tvTitle.text = StringDecoder.decode("y6Wa04qs0Z+s0biG1Y23172f")
        } else {
            ivIcon.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_wechat_scan)
            ivLogo.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.img_widget_quick_start_wechat_icon)
            tvTitle.text = StringDecoder.decode("yI+b046V0ria04mt17yc")
        }
    }

    private fun bindWidget42(context: Context, view: View, gr: ItemRecord) {

    }

    private fun bindWidget44(context: Context,view: View, gr: ItemRecord) {
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
        val ivLogo = view.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivLogo)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val ivIcon2 = view.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivIcon2)
        val tvTitle2 = view.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvTitle2)
        val ivIcon3 = view.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivIcon3)
        val tvTitle3 = view.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvTitle3)

        // The 44 layout carries a logo plus three icon and title pairs. The Alipay variant puts
        // ic_widget_quick_start_wechat_payment in its second slot. The WeChat variant, which any
        // other code reaching here also gets, uses the bus code and payment icons.
        if (gr.itemCode == WidgetType.Quick_Start_Alipay_44.code) {
            ivIcon.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_alipay_scan)
            ivLogo.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.img_widget_quick_start_alipay_icon)
            tvTitle.text = StringDecoder.decode("y6Wa04qs0Z+s0biG1Y23172f")

            ivIcon2.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_wechat_payment)
            tvTitle2.text = StringDecoder.decode("yI+b046V0Iqp0Z2T1pW2")

            ivIcon3.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_alipay_payment)
            tvTitle3.text = StringDecoder.decode("y6Wa04qs05Gw")
        } else {
            ivIcon.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_wechat_scan)
            ivLogo.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.img_widget_quick_start_wechat_icon)
            tvTitle.text = StringDecoder.decode("yI+b046V0ria04mt17yc")

            ivIcon2.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_wechat_buscode)
            tvTitle2.text = StringDecoder.decode("yYit34yS05Gw")

            ivIcon3.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_wechat_payment)
            tvTitle3.text = StringDecoder.decode("yI+b046V0Iqp0Z2T1pW2")
        }
    }
}
