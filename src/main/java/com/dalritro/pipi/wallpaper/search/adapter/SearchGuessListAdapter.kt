package com.dalritro.pipi.wallpaper.search.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.search.bean.SearchGuessItem
import unnamed.StringDecoder

/**
 * 搜索联想列表
 */
class SearchGuessListAdapter():BaseQuickAdapter<SearchGuessItem, BaseViewHolder>(R.layout.item_search_guess_list){


    override fun convert(holder: BaseViewHolder, item: SearchGuessItem) {
        holder.itemView.findViewById<TextView>(R.id.tvTagName).text = item.guessName
        holder.itemView.findViewById<TextView>(R.id.imgRankNum).text = (holder.layoutPosition+1).toString()
        setRankColor(holder.itemView.findViewById<TextView>(R.id.imgRankNum),holder.layoutPosition)

        if (item.type==2){
            holder.itemView.findViewById<TextView>(R.id.tvTagName).setTextColor(Color.parseColor(StringDecoder.decode("")))
        }else{
            holder.itemView.findViewById<TextView>(R.id.tvTagName).setTextColor(Color.parseColor(StringDecoder.decode("")))
        }
    }

    // 前三名使用高亮颜色
    private fun setRankColor(view: TextView,position: Int){
        when(position){
            0->view.setTextColor(Color.parseColor(StringDecoder.decode("")))
            1->view.setTextColor(Color.parseColor(StringDecoder.decode("")))
            2->view.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }
    }








}
