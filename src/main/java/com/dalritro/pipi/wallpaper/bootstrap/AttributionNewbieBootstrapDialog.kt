/*
 * A full-screen popup that steps a user through two choices, first setting a wallpaper and then
 * setting a skin, and reports each view and tap through EventTracker2. The companion's show()
 * builds it through DialogFactory only while the shared wallpaperSet flag is false. The dialog
 * sets that flag once the skin option is revealed, so later show() calls return without a dialog.
 * showType picks the starting stage: 1 opens on the skin option, and any other value opens on the
 * wallpaper option.
 */
package com.dalritro.pipi.wallpaper.bootstrap

import android.app.Activity
import android.content.Context
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import kotlinx.android.synthetic.main.layout_dialog_attribution_newbie_bootstrap.view.*
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.StringDecoder

class AttributionNewbieBootstrapDialog(
    context: Context,
    val wallpaperId: Int,
    val listener: DialogListener?,
    var showType: Int = 0
) : BaseFullScreenPopupView(context) {

    companion object {
        /**
         * Held in the companion, so one value is shared by all instances and lasts for the process
         * unless setWallpaperSet changes it.
         */
        private var wallpaperSet = false

        fun show(
            activity: Activity,
            wallpaperId: Int,
            listener: DialogListener,
            showType: Int = 0
        ) {
            if (isWallpaperSet()) return
            // Touch-outside dismissal is off, so closing is left to the click handlers below.
            DialogFactory.DialogBuilder(activity)
                .isDismissOnTouchOutside(false)
                .asCustomView(
                    AttributionNewbieBootstrapDialog(
                        activity, wallpaperId, listener, showType
                    )
                )
                .show()
        }

        fun isWallpaperSet() = wallpaperSet

        // 设置为true后，AttributionNewbieBootstrapDialog.show()方法将不执行
        fun setWallpaperSet(isSet: Boolean) {
            wallpaperSet = isSet
        }
    }

    override fun getImplLayoutId() = R.layout.layout_dialog_attribution_newbie_bootstrap

    override fun onCreate() {
        // Any non-zero showType reports the same event that onBlankClick sends when it reveals the
        // skin option.
        if (showType == 0) 埋点(StringDecoder.decode("xZ+L0Iya0ZKw0IuV1Imi1JuI"))
        else 埋点(StringDecoder.decode("yqub37OQ3J+P0IyD1Imi1JuI"))

        // Stage 1 reaches the same state as the first blank tap, including the flag, so later
        // show() calls are skipped.
        if (showType == 1) {
            wallpaperSet = true
            setWallpaper.visibility = View.GONE
            setWallpaperHint.visibility = View.GONE
            setSkin.visibility = View.VISIBLE
            setSkinHint.visibility = View.VISIBLE
        }


        blank.setOnClickListener {
            onBlankClick()
        }
        setWallpaper.setOnClickListener {
            onSetWallpaperClick()
        }
        setSkin.setOnClickListener {
            onSkinClick()
        }
    }

    private fun onSetWallpaperClick() {
        埋点(StringDecoder.decode("xZ+L0Iya0ZKw0IuV"), StringDecoder.decode("yrOM0raP"))
        // The dialog is dismissed before the listener runs.
        dismiss()
        listener?.onWallpaperSet()
    }

    private fun onSkinClick() {
        埋点(StringDecoder.decode("xZ+L0Iya06uf37OJ"), StringDecoder.decode("yrOM0raP"))
        dismiss()
        listener?.onSkinSet()
    }


    private fun onBlankClick() {
        // 第一次点击空白处，切换到设置皮肤入口，再次点击才关闭
        if (setWallpaper.visibility == View.VISIBLE) {
            setWallpaper.visibility = View.GONE
            setWallpaperHint.visibility = View.GONE
            埋点(StringDecoder.decode("xZ+L0pK104uJ0o241JqL1LGH2Kaa"), StringDecoder.decode("yrOM0raP"))
            埋点(StringDecoder.decode("yqub37OQ3J+P0IyD1Imi1JuI"))
            setSkin.visibility = View.VISIBLE
            setSkinHint.visibility = View.VISIBLE
            wallpaperSet = true
        } else {
            // Reached on the second blank tap, or on the first when showType was 1.
            埋点(StringDecoder.decode("yqub37OQ3J+P0IyD1Imi1JuI1LSE2Lqc"), StringDecoder.decode("yrOM0raP"))
            dismiss()
        }
    }


    interface DialogListener {

        fun onWallpaperSet()

        fun onSkinSet()
    }

    //region ------------------------------------ 埋点方法 ----------------------------------

    private fun 埋点(element: String, actionType: String = StringDecoder.decode("y6qo0rS9")) {
        // Every event shares the fixed event and parameter strings; only element, actionType and
        // the wallpaperId text change per call.
        EventTracker2.track(
            StringDecoder.decode("QFBBUkNdVV1uVlJOVEVDUFpXVA=="),
            EventTracker2.buildParams(
                StringDecoder.decode("y6eF0KWc0rmG0b+F1IyI1oCU16yn16SO07mUBRoB"),
                StringDecoder.decode("yJK00IuM0be00p+U17yI17qR"),
                element,
                actionType,
                wallpaperId = "$wallpaperId"
            )
        )
    }

    //endregion
}
