/*
 * Collects a feedback text of at most 50 characters and submits it through HomePresenter. A text
 * watcher trims longer input, updates the character counter and switches the submit button's
 * background. The presenter calls back through StatusListener, and notifyChanged then shows a
 * toast and closes the screen.
 */
package com.dalritro.pipi.wallpaper.home.act

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import kotlinx.android.synthetic.main.activity_suggest.*
import unnamed.StatusListener
import unnamed.StringDecoder

class SuggestAct : BaseActivity(), StatusListener {

    /**
     * Assigned in initData with this activity as its StatusListener; reading it before then
     * throws.
     */
    lateinit var presenter: HomePresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_suggest
    }

    override fun initEvent() {
        super.initEvent()
        edtSuggestInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()
                // Pasting 60 characters sets the field to the first 50 and moves the cursor to the
                // end. That setText fires afterTextChanged again with 50 characters, which takes
                // the else branch and updates the counter.
                if (str.length > 50) {
                    val newStr = str.subSequence(0, 50)
                    edtSuggestInput.setText(newStr.toString())
                    edtSuggestInput.setSelection(newStr.toString().length)
                } else {
                    tvSuggestNum.text = "${str.length}" + StringDecoder.decode("AgQF")
                }
                // Reads the field's current text rather than s, so after trimming it sees at most
                // 50 characters.
                updateSubmitButton(edtSuggestInput.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        tvSuggestSubmit.setOnClickListener {
            var inputText = edtSuggestInput.text.toString()
            // Only zero-length input is rejected here; text made only of spaces is still
            // submitted.
            if (TextUtils.isEmpty(inputText)) {
                ToastUtils.showShort(StringDecoder.decode("xZ6C34+n0bSU04yN17aE172K1quz1I6w0o2J"))
                return@setOnClickListener
            }
            presenter.submitSuggest(inputText)
        }

    }

    override fun initView() {
        super.initView()
        tvTitle.text = StringDecoder.decode("yoWV0ayk0b683pel")
    }

    override fun initData() {
        super.initData()
        presenter = HomePresenter(this)
    }

    /**
     * Presenter callback through StatusListener: shows a short toast and closes the screen.
     */
    override fun notifyChanged() {
        Toast.makeText(this, StringDecoder.decode("y76l04uQ0rmh0ruy"), Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onLoadError(errorCode: Int) {

    }

    private fun updateSubmitButton(str: String) {

        // Only the background changes; the button stays clickable, and the click handler does its
        // own empty check.
        if (!(str.length > 0)) {
            tvSuggestSubmit.setBackgroundResource(R.drawable.bg_e6e6e6_c24)
        } else {
            tvSuggestSubmit.setBackgroundResource(R.drawable.bg_common_button_c24)
        }

    }
}
