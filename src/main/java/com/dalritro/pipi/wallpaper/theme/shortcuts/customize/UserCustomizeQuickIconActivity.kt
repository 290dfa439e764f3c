/*
 * Lets the user build a list of rows, each pairing an installed app (package, name, icon) with a
 * themed name and icon, and hands the complete rows to ShortcutsManager as shortcut entries.
 * CustomizeQuickIconAdapter holds the rows and calls back into this activity through
 * CustomizeQuickItemListener to update, reset or add them; every change edits the adapter's
 * existing bean in place and then refreshes the whole list. setupViews registers with EventBus and
 * ShortcutsManager and inflates the footer, and onDestroy undoes both registrations. Most user
 * actions also send an EventTracker2 event.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.animation.Animator
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import com.dalritro.pipi.wallpaper.theme.RequestShortcutPermissionDialog
import com.dalritro.pipi.wallpaper.theme.guide.CustomizeIconDialog
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CourseDialogLauncher
import unnamed.CustomizeQuickItemListener
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.MessageEvent
import unnamed.StringDecoder
import unnamed.UserSession
import java.util.ArrayList

/**
 * 自定义创建快捷方式
 */
    class UserCustomizeQuickIconActivity : BaseActivity(), CustomizeQuickItemListener {
    /**
     * Built when the activity is constructed, with the activity passed in, so it exists before any
     * lifecycle callback fills or binds it.
     */
    private val adapter = CustomizeQuickIconAdapter(this)

    /**
     * Merges instead of replacing: only non-empty strings and non-null icons overwrite, so a bean
     * carrying just appPackName, appName and appIcon leaves the row's themed name and icon as they
     * were. Nothing happens if the element at that position is null.
     */
    override fun updateItem(position: Int, bean: CustomizeQuickBean) {
        adapter.data[position]?.let {
            if (!TextUtils.isEmpty(bean.appPackName)) {
                it.appPackName = bean.appPackName
            }
            if (bean.themeAppIcon != null) {
                it.themeAppIcon = bean.themeAppIcon
            }
            if (!TextUtils.isEmpty(bean.themeAppName)) {
                it.themeAppName = bean.themeAppName
            }

            if (!TextUtils.isEmpty(bean.appName)) {
                it.appName = bean.appName
            }
            if (bean.appIcon != null) {
                it.appIcon = bean.appIcon
            }
            // Redraws every row, not just the edited one.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Clears both halves of the row and puts the fixed placeholder names back; because appPackName
     * becomes null, isBeanComplete rejects the row even though its names are non-empty.
     */
    override fun resetItem(position: Int) {
        adapter.data[position]?.let {
            it.appPackName = null
            it.appIcon = null
            it.appName = StringDecoder.decode("yL+q0qqK0pG2")
            it.beenSelected = false
            it.themeAppIcon = null
            it.themeAppName = StringDecoder.decode("y6eF0qqK0pG2")
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * With zero or one rows, the list is replaced by two new blank rows, so a single existing row
     * is not kept; with more rows one blank row is appended, e.g. 3 rows become 4.
     */
    override fun addEmptyItem() {
        val data = ArrayList<CustomizeQuickBean>()
        data.add(CustomizeQuickBean())
        if (adapter.data.size <= 1) {
            data.add(CustomizeQuickBean())
            adapter.setList(data)
        } else {
            adapter.addData(CustomizeQuickBean())
        }
    }

    /**
     * Footer holding the add button; null until setupViews inflates it.
     */
    private var loadMoreView: View? = null


    /**
     * A row counts only if all five fields are present; any one empty string or null icon excludes
     * it from createShortcuts.
     */
    private fun isBeanComplete(bean: CustomizeQuickBean): Boolean {
        if (TextUtils.isEmpty(bean.appPackName)) {
            return false
        }
        if (TextUtils.isEmpty(bean.themeAppName)) {
            return false
        }
        if (TextUtils.isEmpty(bean.appName)) {
            return false
        }
        if (bean.themeAppIcon == null) {
            return false
        }
        return bean.appIcon != null
    }

    /**
     * Views keyed by their resource id, filled lazily by findCachedView.
     */
    val viewCache = mutableMapOf<Int, View>()

    override fun getLayoutId(): Int {
        return R.layout.activity_user_customize_quick_icon
    }

    fun hasToolbar(): Boolean {
        return false
    }

    /**
     * The return null inside getOrPut leaves findCachedView itself, so an id with no view is never
     * stored and is searched again on each call.
     */
    override fun findCachedView(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            findViewById<View?>(viewId) ?: return null
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun initViews() {
        super.initViews()
        // Vertical, non-reversed list backed by the shared adapter.
        findViewById<RecyclerView>(R.id.customizeQuickIconRecyclerView).also {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            it.adapter = adapter
        }
        // The hint text is shown underlined; the same decoded text is reused as the tracking label
        // when the hint is tapped.
        SpanUtils.with(findViewById(R.id.hintTextView))
                .append(StringDecoder.decode("yKqL0ZGz0q2b0p+k2Zay1LyE15C72LCT2ouu"))
                .setUnderline()
                .create()

        // Runs last so the tutorial views it toggles are already laid out.
        loadTutorial()
    }

    override fun bindClickListeners() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            finish()
        }
        // Confirm records a tracking event and then turns the complete rows into shortcuts.
        findViewById<TextView>(R.id.customizeQuickIconConfirm).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WVlQWlQ="),
                EventTracker2.buildParams(
                    StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),
                    StringDecoder.decode("xbaf0p+u0Ii40qqT15Ww"),
                    StringDecoder.decode("yJ+835Kx3LaC0ZCh2KiV"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            createShortcuts()
        }

        // The !! throws unless setupViews has already inflated the footer, so this binding depends
        // on setupViews running first.
        loadMoreView!!.findViewById<ImageView>(R.id.addAppIconView).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WVlQWlQ="),
                EventTracker2.buildParams(
                    StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),
                    StringDecoder.decode("xbaf0p+u0Ii40qqT15Ww"),
                    StringDecoder.decode("y4aO0ruU"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            addEmptyItem()
        }

        val activity = this@UserCustomizeQuickIconActivity

        findViewById<TextView>(R.id.hintTextView).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WVlQWlQ="),
                EventTracker2.buildParams(
                    StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),
                    StringDecoder.decode("xbaf0p+u0Ii40qqT15Ww"),
                    StringDecoder.decode("yKqL0ZGz0q2b0p+k2Zay1LyE15C72LCT2ouu"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            // Tapping the hint opens the shortcut permission dialog.
            DialogFactory.DialogBuilder(activity)
                .withDialog(RequestShortcutPermissionDialog(activity))
                .show()
        }

        findViewById<FrameLayout>(R.id.customizeQuickIconTutorial).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WVlQWlQ="),
                EventTracker2.buildParams(
                    StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),
                    StringDecoder.decode("xbaf0p+u0Ii40qqT15Ww"),
                    StringDecoder.decode("xZaz3pOl0qSo0Jmm"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            // Reopens the customize-icon course with true as its second argument.
            CourseDialogLauncher.showCustomIcon(activity, true)
        }
    }


    override fun setupViews() {
        super.setupViews()
        // Needed for onMessageEvent to receive anything; undone in onDestroy.
        EventBus.getDefault().register(this)
        ShortcutsManager.registerReceiver(this)

        // Inflated without a parent and attached as the adapter footer, after which the adapter is
        // told to report row edits to this activity.
        loadMoreView = LayoutInflater.from(this).inflate(R.layout.layout_user_customize_quick_icon_load_more, null)
        adapter.addFooterView(loadMoreView!!)
        adapter.setItemListener(this)
    }

    /**
     * Tracks a view event each time the activity becomes visible, including on return from the
     * background.
     */
    override fun onStart() {
        super.onStart()
        EventTracker2.track(
            StringDecoder.decode("WVlQWlQ="),
            EventTracker2.buildParams(
                StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),
                StringDecoder.decode("xbaf0p+u0Ii40qqT15Ww"),
                null,
                StringDecoder.decode("y6qo0rS9")
            )
        )
    }

    /**
     * Delivered on the main thread; every MessageEvent, whatever it holds, only records one
     * tracking event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        EventTracker2.track(
            StringDecoder.decode("WVlQWlQ="),
            EventTracker2.buildParams(
                StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),
                StringDecoder.decode("xbaf0p+u0Ii40qqT15Ww"),
                StringDecoder.decode("yJ+835Kx0rmh0ruy"),
                StringDecoder.decode("xbaf0ruc3JaX0r68")
            )
        )
    }

    /**
     * Unregisters before super.onDestroy so no event or broadcast reaches the activity while it is
     * torn down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        ShortcutsManager.unregisterReceiver(this)
        super.onDestroy()
    }

    /**
     * Runs only when UserSession.isTutorialShown() returns true: the tutorial entry is hidden and
     * a non-cancelable dialog is shown. A true result plays the end animation; false brings the
     * tutorial entry back.
     */
    private fun loadTutorial() {
        if (UserSession.isTutorialShown()) {
            findViewById<FrameLayout>(R.id.customizeQuickIconTutorial).visibility = View.GONE
            DialogFactory.DialogBuilder(this)
                .setCancelable(false)
                .withDialog(CustomizeIconDialog(this) { finished ->
                    if (finished) {
                        findViewById<LottieAnimationView>(R.id.guideEndAnimation).also {
                            it.visibility = View.VISIBLE
                            it.addAnimatorListener(TutorialAnimationListener(this@UserCustomizeQuickIconActivity))
                            it.playAnimation()
                        }
                    } else {
                        findViewById<FrameLayout>(R.id.customizeQuickIconTutorial).visibility = View.VISIBLE
                    }
                })
                .show()
        }
    }

    /**
     * Only the end callback acts: it hides the animation view once playback finishes.
     */
    private class TutorialAnimationListener(
        private val activity: UserCustomizeQuickIconActivity
    ) : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            activity.findViewById<LottieAnimationView>(R.id.guideEndAnimation).visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {

        }
    }


    /**
     * Converts each complete row into an AppInfoBean and skips the others, e.g. with three rows of
     * which one was reset, two beans are passed on.
     */
    private fun createShortcuts() {
        val beans = ArrayList<AppInfoBean>()
        adapter.data.forEach { bean ->
            if (isBeanComplete(bean)) {
                val appInfoBean = AppInfoBean().also {
                    // The id is read from the clock at the moment each row is converted.
                    it.themeId = System.currentTimeMillis()
                    // The !! here cannot throw, because isBeanComplete already rejected null or
                    // empty names and package.
                    it.label = bean.themeAppName!!
                    it.packageName = bean.appPackName!!
                    // The themed bitmap is wrapped with this activity's resources so it is drawn
                    // at the screen density.
                    it.icon = BitmapDrawable(resources, bean.themeAppIcon)
                }
                beans.add(appInfoBean)
            }
        }
        // With no complete row the user only gets a toast and ShortcutsManager is not called.
        if (beans.size < 1) {
            ToastUtils.showShort(StringDecoder.decode("xZ6C0YaP0buR0ou51qGf1KS63o271LGZ3Yiq3JW92ZmPyoyb"))
        } else {
            ShortcutsManager.setBeans(beans)
        }
    }
}
