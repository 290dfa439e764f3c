package com.dalritro.pipi.wallpaper.decorate

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.CourseType
import com.dalritro.pipi.wallpaper.base.CourseVideoDialog

import kotlinx.android.synthetic.main.activity_course_4_decorate.*

import unnamed.DialogFactory
import unnamed.StringDecoder

class Course4DecorateAct : BaseActivity() {

    val adapter by lazy { Adapter() }

    private fun showVideoDialog(item: CourseItem) {
        DialogFactory.DialogBuilder(this)
            .setDialog(CourseVideoDialog(this, item.type))
            .show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_4_decorate
    }

    override fun initListeners() {
        super.initListeners()
        imgBack.setOnClickListener { finish() }
        adapter.setOnItemClickListener { _, _, pos ->
            try {
                val item = adapter.data[pos]
                showVideoDialog(item)
            } catch (e: Exception) {
            }
        }
    }

    override fun initData() {
        super.initData()
        adapter.setList(
            mutableListOf(
                CourseItem(
                    StringDecoder.decode(""),
                    CourseType.PERMISSION_FOR_DECORATE_OPPO
                ),
                CourseItem(
                    StringDecoder.decode(""),
                    CourseType.PERMISSION_FOR_DECORATE_VIVO
                ),
                CourseItem(
                    StringDecoder.decode(""),
                    CourseType.PERMISSION_FOR_DECORATE_HW
                ),
                CourseItem(
                    StringDecoder.decode(""),
                    CourseType.PERMISSION_FOR_DECORATE_HONOR
                ),
                CourseItem(
                    StringDecoder.decode(""),
                    CourseType.PERMISSION_FOR_DECORATE_XM
                )
            )
        )
    }

    override fun initView() {
        super.initView()
        rcvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rcvList.adapter = adapter
    }

    class Adapter :
        BaseQuickAdapter<CourseItem, BaseViewHolder>(R.layout.item_course_4_decorate_act_list) {
        override fun convert(helper: BaseViewHolder, item: CourseItem) {
            helper.itemView.findViewById<TextView>(R.id.tvInfo).text = item.info
        }
    }

    data class CourseItem(var info: String, var type: CourseType)
}
