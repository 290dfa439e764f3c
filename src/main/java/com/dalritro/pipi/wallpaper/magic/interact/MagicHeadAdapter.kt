/*
 * Binds MagicBean items into list rows with a preview image and a type label. The preview is read
 * from a cached file, named from appCachePath, the item's id and a decoded suffix, when that file
 * exists. Otherwise it is loaded from previewImage. The class also implements LoadMoreAdapter.
 */
package com.dalritro.pipi.wallpaper.magic.interact

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import java.io.File
import unnamed.ImageLoader3
import unnamed.LoadMoreAdapter
import unnamed.StringDecoder

class MagicHeadAdapter :
    BaseQuickAdapter<MagicBean, BaseViewHolder>(R.layout.item_magic_head_list), LoadMoreAdapter {

    //设置缓存地址
    private var previewCacheDir = WallPaperModuleHelper.instance.appCachePath

    override fun convert(holder: BaseViewHolder, item: MagicBean) {
        val sb = StringBuffer(previewCacheDir)
            .append(item.id).append(StringDecoder.decode("A0ZQVUE="))
        // The cache is checked on every bind, so a file that appears later is used the next time
        // the row is shown.
        val file = File(sb.toString())

        if (file.exists()) {
            ImageLoader3.with(context)
                .load(file)
                .into(holder.itemView.findViewById<ImageView>(R.id.magicHeadPreviewImage))
        } else {
            ImageLoader3.with(context)
                .load(item.previewImage)
                .into(holder.itemView.findViewById<ImageView>(R.id.magicHeadPreviewImage))
        }

        // 判断壁纸的类型
        if (item.vipFeatures == 1) {
            ImageLoader3.with(context)
                .resource(R.mipmap.ic_list_item_vip_tag2)
                .into(holder.itemView.findViewById(R.id.magictypeLabel))
        } else {
            ImageLoader3.with(context)
                .resource(R.mipmap.bg_magic)
                .into(holder.itemView.findViewById(R.id.magictypeLabel))
        }
    }

}
