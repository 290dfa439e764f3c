/*
 * Drives an already inflated vertical photo album widget view. Each method looks up its target
 * views by id and updates one aspect: the border, text colour, title, background or photos. The
 * current choices come from the passed PictureAlbumConfig or colour beans. Default colours and the
 * default background come from PictureAlbumConfig.fromItemCode on the record's item code. The
 * methods keep no state between calls, so callers may invoke them in any order.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.MultiPhotoBean
import com.dalritro.pipi.wallpaper.widget_new.bean.MultiPhotoListBean
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureAlbumConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.BackgroundColorHelper
import unnamed.BorderRenderer
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.TextColorApplier
import unnamed.ViewAlphaHelper
import unnamed.WidgetHelper

class PictureVerticalAlbumViewLogic {

    fun updateBorder(view: View, gr: ItemRecord, config: PictureAlbumConfig) {
        val ivBorder = view.findViewById<ImageView>(R.id.ivBorder)
        BorderRenderer.render(ivBorder, gr, config.border.borderBean.borderName)
    }

    /**
     * Gathers every TextView under the view through WidgetHelper and hands each one to
     * TextColorApplier with the chosen colour. The lambda passed in resets a view to the default
     * text colour of this item code's config.
     */
    fun updateTextColor(view: View, gr: ItemRecord, bean: ColorBean) {
        val defaultConfig = PictureAlbumConfig.fromItemCode(gr.itemCode)
        val textViews = mutableListOf<TextView>()
        WidgetHelper.collectTextViews(view, textViews)
        textViews.forEach {
            TextColorApplier.applyTextColor(it, bean) {
                it.setTextColor(defaultConfig.textColor.color)
            }
        }
    }

    fun updateTitle(view: View, config: PictureAlbumConfig){
        val tvTitle = view.findViewById<TextView>(com.seltarel.hhxq.R.id.tvTitle)
        tvTitle.text = config.text.text
    }

    /**
     * Passes the chosen background to BackgroundColorHelper. The lambda given to it restores the
     * default background drawable from the item code's config.
     */
    fun updateBackgroundColor(view: View, gr: ItemRecord, choose: BackgroundColorChoose) {
        val defaultConfig = PictureAlbumConfig.fromItemCode(gr.itemCode)
        val bg = view.findViewById<ImageView>(com.seltarel.hhxq.R.id.bg)
        val ctx = view.context
        BackgroundColorHelper.applyBackgroundColor(ctx, bg, choose) {
            bg.setImageResource(defaultConfig.backgroundColor.resId)
        }
    }

    fun updateBackgroundResource(view: View, resId: Int) {
        val bg = view.findViewById<ImageView>(com.seltarel.hhxq.R.id.bg)
        ViewAlphaHelper.applyAlpha(bg, resId)
    }

    /**
     * selectedStyle indexes config.photos.photos, and an out-of-range value returns without
     * touching any slot. The selected entry must be a MultiPhotoListBean, or the cast throws.
     */
    fun updatePhotos(view: View, config: PictureAlbumConfig, selectedStyle: Int) {
        if (selectedStyle < 0 || selectedStyle >= config.photos.photos.size){
            return
        }

        val photoListBean = config.photos.photos[selectedStyle] as MultiPhotoListBean
        val photos = photoListBean.photos
        photos.forEachIndexed { index, photoElement ->
            val photoBean = photoElement as MultiPhotoBean

            // Slot views are resolved by resource name at runtime: a decoded prefix joined with
            // the 1-based slot number, so photo index 0 fills slot 1.
            val ivPhotoId = view.context.resources.getIdentifier(StringDecoder.decode("REd8WlBTUQ==") + (index+1), StringDecoder.decode("RFU="), view.context.packageName)
            val ivPhoto = view.findViewById<ImageView>(ivPhotoId)
            val filePath = photoBean.fileUrl

            WidgetHelper.setImageFromPath(filePath, ivPhoto)
        }

        // Fill the remaining slots with placeholder images, from the last slot backwards
        if (photos.size in 0..3){
            // Walks slots from index 3 down to the photo count, so with 2 photos indexes 3 and 2
            // get the fourth and third placeholders. With 0 photos all four slots get
            // placeholders, and with 4 or more the range check skips this loop.
            for (index in 3 downTo photos.size){
                val ivPhotoId = view.context.resources.getIdentifier(StringDecoder.decode("REd8WlBTUQ==") + (index+1), StringDecoder.decode("RFU="), view.context.packageName)
                val ivPhoto = view.findViewById<ImageView>(ivPhotoId)

                when (index) {
                    0 -> ivPhoto.setImageResource(R.mipmap.img_widget_vertical_photo_album_44_1)
                    1 -> ivPhoto.setImageResource(R.mipmap.img_widget_vertical_photo_album_44_2)
                    2 -> ivPhoto.setImageResource(R.mipmap.img_widget_vertical_photo_album_44_3)
                    else -> ivPhoto.setImageResource(R.mipmap.img_widget_vertical_photo_album_44_4)
                }
            }
        }
    }

}
