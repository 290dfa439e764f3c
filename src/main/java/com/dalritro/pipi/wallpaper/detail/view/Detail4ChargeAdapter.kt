/*
 * Shows one wallpaper detail page per list item, with the image, author, collect and like counts,
 * tags and a floating info overlay, and wires each control on that page to the base adapter's
 * actions. Binding runs views first, then listeners, then records the holder and bean in
 * itemCache.holderMap under the item's layout position, and bindPosition reads that map to refresh
 * the details later. The overlay's shown state lives in itemView.tag. Image requests are paused
 * while the list moves and resumed once it is idle.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.author.AuthorUserInfoActivity
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import kotlinx.android.synthetic.main.layout_wallpaper_detail_4_charge.view.*

import unnamed.BoundItem
import unnamed.DetailItemCallback
import unnamed.ImageLoader3
import unnamed.StringDecoder
import unnamed.WallPaperVideoController

/**
 * 功能描述：充电动画-壁纸
 */
class Detail4ChargeAdapter(activity: AppCompatActivity,var itemCache: WallPaperVideoController): BaseDetailAdapter(activity,
    0, StringDecoder.decode("TllURVZR"),
    R.layout.layout_wallpaper_detail_4_charge
) ,DetailItemCallback{
    // Set while the list scrolls, so image requests are resumed once it settles
    private var playPending = false
    /**
     * Runs for each holder the list binds, and only the last step writes to the shared cache.
     */
    override fun bindHolderData(
        holder: BaseViewHolder,
        bean: WallPaperBean
    ) {
        Tag.printLog(
            StringDecoder.decode("aVRBVlhYdVVQR0VIQxUaDxRXXl9BVF9FFRoPFFxeXVNUXwsV")+holder.hashCode())

        bindViews(holder, bean)
        bindClickListeners(holder, bean)
        // The entry is keyed by layout position, so rebinding that position replaces the earlier
        // holder and bean that bindPosition would otherwise reach.
        itemCache.holderMap.put(holder.layoutPosition,BoundItem(holder, bean))
    }

    private fun bindViews(holder: BaseViewHolder, bean: WallPaperBean) {
        showFloat(holder, bean)
        bindDetails(holder, bean)
        // Zoom mode fills the frame by cropping, and hiding the controller keeps the player's
        // built-in controls off the page.
        holder.itemView.surfaceView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        holder.itemView.surfaceView.useController = false
         // Recycled holders may arrive with this view in another state, so it is made visible
         // again on every bind.
         holder.itemView.ivDetail.visibility =View.VISIBLE
         ImageLoader3.with(context).load(bean.wallpaperImg).into(holder.itemView.ivDetail)
    }
    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.imgAuthor.setOnClickListener {
            // With no author the tap does nothing, which keeps the !! below from being reached
            // with null.
            if (bean.author == null) return@setOnClickListener
            AuthorUserInfoActivity.start(getActivity()!!, bean.author!!)
        }
        holder.itemView.ivDownload.setOnClickListener {
            bindDownloadAction(holder,bean)
        }
        holder.itemView.ivShare.setOnClickListener {
            bindShareAction(holder,bean)
        }
        holder.itemView.btSetChargeAnim.setOnClickListener {
            bindLikeAction(holder,bean)
        }
        holder.itemView.btSetWallPaper.setOnClickListener {
            bridgeShowAdWithFlag(holder,bean)
        }

        holder.itemView.flRoot.setOnClickListener {
            // The tag is true after showFloat, which bindViews calls on every bind, so the first
            // tap on a freshly bound page hides the overlay.
            if (holder.itemView.tag == true) {
                hideFloat(holder, bean)
            } else {
                showFloat(holder, bean)
            }
        }
        holder.itemView.ivCollect.setOnClickListener {
            // isValid rejects a second tap on the same view within 1000 ms, so quick double taps
            // send one collect action.
            if(!DebouncingUtils.isValid(holder.itemView.ivCollect,1000)){
                return@setOnClickListener
            }
            bindCollectAction(bean)
        }
        holder.itemView.ivLike.setOnClickListener {
            if(!DebouncingUtils.isValid(holder.itemView.ivLike,1000)){
                return@setOnClickListener
            }
            bindLikeActionAlt(bean)
        }

    }

    private fun bindDetails(holder: BaseViewHolder, bean: WallPaperBean) {
        loadImage(context, holder.itemView.imgAuthor, bean.author?.headUrl)
        setCollectIcon(holder.itemView.ivCollect,bean.collectStatus)
        setCountTextAlt(holder.itemView.tvCollect,bean.collectNum)
         setLikeIcon(holder.itemView.ivLike,bean.likeStatus)
        setLikeCount(holder.itemView.tv_like_count,bean.likeNum)
        holder.itemView.tv_author.text = StringDecoder.decode("bQ==") + bean.designer
        showTagList(holder.itemView.rcvDetailTag,bean.tags)
        holder.itemView.tvDesc.text = bean.wallpaperName
    }


    private fun bindVipTag(holder: BaseViewHolder, bean: WallPaperBean) {
         // Only a value of exactly 1 shows the VIP tag; 0 or any other number hides it.
         holder.itemView.imgVipTag4Wallpaper.visibility = if(bean.vipFeatures ==1){
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    private fun hideFloat(holder: BaseViewHolder, bean: WallPaperBean) {
        // Setting false makes the next root tap take the showFloat branch.
        holder.itemView.tag = false
        holder.itemView.clFloat.visibility = View.GONE
    }

    private fun showFloat(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.tag = true
        holder.itemView.clFloat.visibility = View.VISIBLE
        // The VIP tag is refreshed each time the overlay is shown, not only at bind.
        bindVipTag(holder, bean)
    }

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        when (newState) {
            // Both moving states pause requests and record that a pause happened.
            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                try {
                    playPending = true
                    ImageLoader3.with(getActivity()!!).pauseRequests()
                }catch (e:Exception){}
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                try {
                    // The resume runs only after a recorded pause, so DRAGGING, then SETTLING,
                    // then IDLE resumes once, while an IDLE with no earlier movement does nothing.
                    if(playPending){
                        ImageLoader3.with(getActivity()!!).resumeRequests()
                    }
                    playPending = false
                }catch (e:Exception){}
            }
        }


    }

    override fun bindPosition(position: Int) {
        try{
            // If no holder was cached for this position, the !! throws and the catch turns the
            // refresh into a no-op.
            val item =itemCache.holderMap.get(position)!!
            bindDetails(item.holder,item.bean)
        }catch (e:Exception){
        }

    }
}
