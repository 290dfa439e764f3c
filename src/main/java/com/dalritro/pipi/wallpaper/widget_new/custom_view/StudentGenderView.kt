/*
 * Wraps a two-button radio group for boy or girl and reports user changes as 0 for rbBoy and 1 for
 * the other button. checkedId mirrors the current choice, so only a real change reaches the
 * listener. selectGender updates it before checking a button, so a choice made in code does not
 * notify the listener.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioGroup

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * 学生小组件-男女孩 选择
 */
class StudentGenderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnGenderChangedListener {
        /**
         * 性别选择变化
         * @param gender 性别
         */
        fun onGenderChanged(gender: Int)
    }

    private val radioGroup: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radioGroup) }
    private var checkedId: Int = R.id.rbBoy
    var listener: OnGenderChangedListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_student_gender_select, this)
        // The clearCheck in selectGender triggers this with no button checked (-1), and that call
        // is ignored.
        radioGroup.setOnCheckedChangeListener { group, _ ->
            val newId = group.checkedRadioButtonId
            if (newId != -1 && newId != checkedId) {
                checkedId = newId
                listener?.onGenderChanged(if (newId == R.id.rbBoy) 0 else 1)
            }
        }
    }

    /**
     * 选中性别
     */
    fun selectGender(gender: EditConfig.StudentGender) {
        radioGroup.clearCheck()

        checkedId = if (gender.gender == 0) {
            R.id.rbBoy
        } else {
            R.id.rbGril
        }
        // checkedId already equals this id, so the callback sees no change and the listener is not
        // called.
        radioGroup.check(checkedId)
    }
}
