/*
 * A custom RelativeLayout that runs the text-lock setup flow for one wallpaper. The user enters
 * text, then draws a gesture twice, may confirm a password-protection dialog once, and
 * TextLockManager.setTextLock is then applied. Callers pass the activity, wallpaper bean and
 * category through chained setters. The Set button can pass through a support-author prompt and an
 * ad load before handleSetPress picks the next step from TextLockManager state and the lock view's
 * mode. Three flags hold the flow's progress: isSecondStep, drawFinished and waitingSecondDraw.
 * Draw-state callbacks and the ad listener advance them, and showInputTextMode clears all three.
 */
package com.dalritro.pipi.wallpaper.lock

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.adapter.AppIconAdapter
import com.dalritro.pipi.wallpaper.lock.dialog.PwdProtectDialog
import com.dalritro.pipi.wallpaper.lock.dialog.TextLockSelectAppDialog
import com.dalritro.pipi.wallpaper.lock.parameter.TextLockParameterActivity
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewState
import kotlinx.android.synthetic.main.layout_text_lock_view.*
import org.greenrobot.eventbus.EventBus
import unnamed.ConfirmCallback
import unnamed.CourseDialogLauncher
import unnamed.Dialogs
import unnamed.EventTracker2
import unnamed.AdController
import unnamed.AdListener3
import unnamed.RefreshEvent2
import unnamed.StringDecoder

/**
 * 文字锁详情模块
 */
class LockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    /**
     * Stays null until setActivity is called. While it is null, requestSupportAuthor and loadAd do
     * nothing, so their continuation never reaches handleSetPress.
     */
    private var activity: Activity? = null
    /**
     * Read for tracking and passed to setTextLock and the support-author helper. If it is null,
     * wallPaperBean?.id.toString() yields the text "null" as the contentId.
     */
    private var wallPaperBean: WallPaperBean? = null
    // 是否可以设置文字锁
    private var isSecondStep = false
    // 密码保护弹窗是否已回调
    private var drawFinished = false
    /**
     * Passed to TextLockManager.getPageTitle for tracking parameters. setCategory and setFromPage
     * both write this field.
     */
    private var category: String? = null
    /**
     * Set to true only when an ad has loaded, and later Set clicks then skip the prompt and the ad
     * until showInputTextMode clears it. A failed ad leaves it false, so the next click prompts
     * again.
     */
    private var waitingSecondDraw = false

    /**
     * Inflates the layout into this view, so the synthetic view references below resolve against
     * its children.
     */
    init {
        // Lets this view consume taps, so the root click listener set in initEvent receives taps
        // that no child handles.
        isClickable = true
        LayoutInflater.from(context).inflate(R.layout.layout_text_lock_view, this)
        // Setup is posted to a later main-thread pass. Setters called in the same pass as
        // construction are therefore already applied when refreshUi and the listeners first run.
        post {
            showInputTextMode()
            enableSetButtonPlaceholder()
            initRecyclerView()
            initEvent()
        }
    }

    /**
     * Only ACTION_DOWN in drawing or closed mode is acted on. Every event is still dispatched
     * normally afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 绘制或关闭模式下，按下时禁止父布局拦截触摸事件
        if (ev?.action == MotionEvent.ACTION_DOWN &&
            (textLockView.curMode == LockViewMode.DRAW_LINE ||
                    textLockView.curMode == LockViewMode.CLOSE)
        ) {
            // Keeps a scrolling ancestor from intercepting the gesture while a line is drawn. The
            // request lasts for the rest of that touch sequence.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 弹出设置密码保护弹窗
     * @param call 弹窗回调时调用
     */
    private fun popSetPwdProtectDialog(call: () -> Unit) {
        // The dialog's single callback forwards to call. execAfter4DrawLineFinish uses
        // drawFinished so this pops at most once per setup cycle.
        Dialogs.DialogBuilder(context)
            .setDialog(PwdProtectDialog(context) { call() })
            .show()
    }

    private fun popSelectDialog() {
        // The chosen apps are stored in TextLockManager and announced with RefreshEvent2. This
        // view's own icon row updates only when refreshUi runs.
        Dialogs.DialogBuilder(context)
            .setDialog(TextLockSelectAppDialog(context, PageTag.DYNAMIC_DETAIL) {
                TextLockManager.setAppInfoList(it)
                EventBus.getDefault().post(RefreshEvent2())
            })
            .show()
    }

    private fun setTextLock() {
        // When setting completes, showInputTextMode clears all flow flags, so the next setup
        // starts from text input again.
        TextLockManager.setTextLock(activity, wallPaperBean) {
            showInputTextMode()
        }
    }

    /**
     * Undoes the grey, non-clickable state that showDrawLineMode applies.
     */
    private fun enableSetButton() {
        tvSet.setBackgroundResource(R.drawable.bg_common_button_c24)
        tvSet.setClickable(true)
    }

    /**
     * If a lock already exists, it is applied at once. Otherwise the first press in input mode
     * moves to drawing, and a press after both draws goes to the password step.
     */
    private fun handleSetPress() {
        if (TextLockManager.isTextLockSet()) {
            setTextLock()
        } else {
            if (!isSecondStep) {
                if (textLockView.curMode == LockViewMode.INPUT_TEXT) {
                    showTipIfNeeded()
                    showDrawLineMode()
                } else {
                    println(StringDecoder.dc("y6aV3q200ZW10KGr"))
                }
            } else {
                // 两次手势绘制已完成
                execAfter4DrawLineFinish()
            }
        }
    }

    /**
     * Runs automatically right after the second draw, and again if Set is pressed later.
     * drawFinished makes the second call skip the dialog and apply the lock directly.
     */
    private fun execAfter4DrawLineFinish() {
        // 还没有弹出过密码保护弹窗
        if (!drawFinished) {
            popSetPwdProtectDialog {
                drawFinished = true
                setTextLock()
            }
        } else {
            setTextLock()
        }
    }

    /**
     * Shows at most three icons. With five apps, slice(0 until 3) shows the first three and tv1
     * becomes visible. With three or fewer apps, all are shown and tv1 is INVISIBLE, which keeps
     * its space in the layout. A null list leaves the adapter unchanged.
     */
    private fun updateAppList() {
        TextLockManager.getAppInfoList()?.also {
            if (it.size > 3) {
                appIconAdapter.setData(ArrayList(it.slice(0 until 3)))
                tv1.visibility = View.VISIBLE
            } else {
                appIconAdapter.setData(it)
                tv1.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Created on first use, either by initRecyclerView or by updateAppList.
     */
    private val appIconAdapter: AppIconAdapter by lazy {
        AppIconAdapter()
    }

    /**
     * Wires every click, check and draw-state listener. The post block calls it once, after the
     * views exist.
     */
    private fun initEvent() {
        setOnClickListener {
            Tag.infoTag(StringDecoder.dc("y7iS35C40Iu30LOU1LKM1Y6/1YqB"))
        }
        // Tapping hides lav. showTipIfNeeded is the only place it is made visible.
        lav.setOnClickListener {
            lav.visibility = View.GONE
        }
        imgTextLockGuide.setOnClickListener {
            EventTracker2.track(
                StringDecoder.dc("WlBZW0FVRFRD"),
                EventTracker2.buildParams(
                    StringDecoder.dc("yJK00IuMBR8B"),
                    StringDecoder.dc("y6ey0pyj3aWw356L17ay2JWB"),
                    StringDecoder.dc("y6Ss0Jm/"),
                    StringDecoder.dc("yrOM0raP"),
                    contentId = wallPaperBean?.id.toString()
                )
            )

            CourseDialogLauncher.showTextLock(context)
        }
        imgTextLockSet.setOnClickListener {
            EventTracker2.track(
                StringDecoder.dc("WlBZW0FVRFRD"),
                EventTracker2.buildParams(
                    StringDecoder.dc("yJK00IuMBR8B"),
                    StringDecoder.dc("y6ey0pyj3aWw356L17ay2JWB"),
                    StringDecoder.dc("y6ey0pyj3aWw35+T1oiZ"),
                    StringDecoder.dc("yrOM0raP"),
                    contentId = wallPaperBean?.id.toString(),
                    pageTitle = TextLockManager.getPageTitle(category)
                )
            )
            // Opens the parameter screen. This view refreshes only when refreshUi is called again.
            TextLockParameterActivity.start(context)
        }
        tvSet.setOnClickListener {
            EventTracker2.track(
                StringDecoder.dc("WlBZW0FVRFRD"),
                EventTracker2.buildParams(
                    StringDecoder.dc("yJK00IuMBR8B"),
                    StringDecoder.dc("y6ey0pyj3aWw356L17ay2JWB"),
                    StringDecoder.dc("ypq+0ryH3J+P0IyD"),
                    StringDecoder.dc("yrOM0raP"),
                    contentId = wallPaperBean?.id.toString(),
                    pageTitle = TextLockManager.getPageTitle(category)
                )
            )
            // A null or empty app list stops the flow with a toast, so no drawing can begin
            // without at least one app.
            if (TextLockManager.getAppInfoList() == null || TextLockManager.getAppInfoList()
                    ?.size == 0
            ) {
                ToastUtils.showShort(StringDecoder.dc("xZ6C3rG90rqY0ou51qGf"))
            } else {
                // The prompt and ad path runs only when all three hold: the agreement need not be
                // shown, ads are allowed, and the host is not a DetailActivity whose extraIds
                // contains 1. Otherwise the press is handled directly.
                if (!AppManager.shouldShowAgreement() && AdManager.canShowAd() && !(activity is DetailActivity && (activity as DetailActivity).extraIds?.contains(
                        1
                    ) == true)
                ) {
                    // After an ad has loaded once in this cycle, further presses go straight to
                    // handleSetPress.
                    if (waitingSecondDraw) {
                        handleSetPress()
                    } else {
                        // handleSetPress runs only after the user confirms the prompt and the ad
                        // then loads or fails.
                        requestSupportAuthor {
                            loadAd {
                                handleSetPress()
                            }
                        }
                    }
                } else {
                    handleSetPress()
                }
            }
        }

        // Each draw state reported by the lock view is tracked and mapped to a hint text or a flag
        // change.
        textLockView.setLockViewStateChangeListener { state ->
            if (state == LockViewState.FINISH_DRAW_LINE_FOR_SECOND) {
                EventTracker2.track(
                    StringDecoder.dc("WlBZW0FVRFRD"),
                    EventTracker2.buildParams(
                        StringDecoder.dc("yJK00IuMBR8B"),
                        StringDecoder.dc("y6ey0pyj3aWw356L17ay2JWB"),
                        StringDecoder.dc("yoqt0rmC0rmh0ruy"),
                        StringDecoder.dc("xbaf0ruc3JaX0r68"),
                        contentId = wallPaperBean?.id.toString()
                    )
                )

                tvHintInfo.text = StringDecoder.dc("yoqt0rmC0Z+90bm9")
                // From now on, Set presses go to execAfter4DrawLineFinish. CLOSE mode stops
                // further drawing, and the button disabled in showDrawLineMode is enabled again.
                isSecondStep = true
                textLockView.setMode(LockViewMode.CLOSE)
                enableSetButton()

                // Moves on to the password step right away, without waiting for another Set press.
                execAfter4DrawLineFinish()
            } else if (state == LockViewState.FINISH_DRAW_LINE_FOR_FIRST) {
                EventTracker2.track(
                    StringDecoder.dc("WlBZW0FVRFRD"),
                    EventTracker2.buildParams(
                        StringDecoder.dc("yJK00IuMBR8B"),
                        StringDecoder.dc("y6ey0pyj3aWw356L17ay2JWB"),
                        StringDecoder.dc("yoqt0rmC3JaS3qWs1K6J15W8"),
                        StringDecoder.dc("y4qk0ruc"),
                        contentId = wallPaperBean?.id.toString()
                    )
                )

                tvHintInfo.text = StringDecoder.dc("xZ6C0re50p2Q0Iq11L2B1K+K15C/")
            } else if (state == LockViewState.ERROR_DRAW_LINE_FOR_SECOND) {
                EventTracker2.track(
                    StringDecoder.dc("WlBZW0FVRFRD"),
                    EventTracker2.buildParams(
                        StringDecoder.dc("yJK00IuMBR8B"),
                        StringDecoder.dc("y6ey0pyj3aWw356L17ay2JWB"),
                        StringDecoder.dc("yLe40Z2V04qp0rmb1JGG2YCR"),
                        StringDecoder.dc("xbaf0ruc3JaX0r68"),
                        contentId = wallPaperBean?.id.toString()
                    )
                )
                tvHintInfo.text =
                    StringDecoder.dc("yYm704m+0p2Q0Iq11L2B1K+K15C/1ZW80Ke924i92ZiGxLa40aeE04qp0rmb")
            } else if (state == LockViewState.CELL_TEXT_CHANGE) {
                // Cell text edits are broadcast so that subscribers can refresh.
                EventBus.getDefault().post(RefreshEvent2())
            } else if (state == LockViewState.CLICK_TEXT_CELL) {
                EventTracker2.track(
                    StringDecoder.dc("WlBZW0FVRFRD"),
                    EventTracker2.buildParams(
                        StringDecoder.dc("yJK00IuMBR8B"),
                        StringDecoder.dc("y6ey0pyj3aWw356L17ay2JWB"),
                        StringDecoder.dc("yrOM0raP0qe20ZCl"),
                        StringDecoder.dc("yrOM0raP"),
                        contentId = wallPaperBean?.id.toString(),
                        pageTitle = TextLockManager.getPageTitle(category)
                    )
                )
            }
        }
        tvAddApp.setOnClickListener {
            EventTracker2.track(
                StringDecoder.dc("WlBZW0FVRFRD"),
                EventTracker2.buildParams(
                    StringDecoder.dc("yJK00IuMBR8B"),
                    StringDecoder.dc("y6ey0pyj3aWw356L17ay2JWB"),
                    StringDecoder.dc("y4aO0ruU0Yul0KWF"),
                    StringDecoder.dc("yrOM0raP"),
                    contentId = wallPaperBean?.id.toString(),
                    pageTitle = TextLockManager.getPageTitle(category)
                )
            )
            popSelectDialog()
        }
        // Setting the checked state in refreshUi also fires this listener whenever the value
        // changes, which sends the tracking event for programmatic changes too.
        cbTextLockVoice.setOnCheckedChangeListener { _, isChecked ->
            EventTracker2.track(
                StringDecoder.dc("WlBZW0FVRFRD"),
                EventTracker2.buildParams(
                    StringDecoder.dc("yJK00IuMBR8B"),
                    StringDecoder.dc("y6ey0pyj3aWw356L17ay2JWB"),
                    StringDecoder.dc("yI210qGb0qe20py62KG21JeE2K6E"),
                    StringDecoder.dc("yrOM0raP"),
                    contentId = wallPaperBean?.id.toString(),
                    pageTitle = TextLockManager.getPageTitle(category)
                )
            )
            // The checkbox is mapped directly onto TextLockManager's guide-shown flag, and
            // refreshUi reads the flag back.
            if (isChecked) {
                TextLockManager.markGuideShown()
            } else {
                TextLockManager.resetGuideShown()
            }
        }

        cbTextLockHome.setOnCheckedChangeListener { _, _ ->

        }
    }

    private fun initRecyclerView() {
        // The app icons scroll horizontally in their normal order.
        rcvListApp.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rcvListApp.adapter = appIconAdapter
    }

    /**
     * The callback runs only from onConfirm. If the user does not confirm, or activity is null,
     * the flow stops here.
     */
    private fun requestSupportAuthor(function: () -> Unit) {
        activity?.let {
            WallPaperModuleHelper.showSupportAuthor(
                it,
                EventHelper().apply {
                    bean = wallPaperBean
                    // EventHelper carries the bean, this fixed action type and a fixed fromPage to
                    // the support-author helper.
                    actionType = 11
                    fromPage = StringDecoder.dc("y6ey0pyj3aWw356L17ay2JWB")
                },
                object : ConfirmCallback {
                    override fun onConfirm() {
                        function()
                    }
                }
            )
        }
    }

    /**
     * The continuation runs when the ad loads or when it fails, so a failed ad never blocks setup.
     * Closing the ad only resets the ad flag.
     */
    private fun loadAd(function: () -> Unit) {
        activity?.let {
            AppManager.trackEvent(StringDecoder.dc("yLuV34yJ0Imc"), 1)
            // withBypassChecks is applied to this one request, separately from the canShowAd check
            // done before the prompt.
            AdController.Builder(AdTag.AD_44024)
                .withBypassChecks()
                .withListener(object : AdListener3() {
                    override fun onAdLoaded(v: AdController) {
                        EventTracker2.track(
                            StringDecoder.dc("WlBZW0FVRFRD"),
                            EventTracker2.buildParams(
                                StringDecoder.dc("yJK00IuMBR8B"),
                                StringDecoder.dc("y4610ruF3Ja33pO8"),
                                StringDecoder.dc("yLSG3qaZ"),
                                StringDecoder.dc("yrOM0raP"),
                                StringDecoder.dc("y6ey0pyj3aWw"),
                                StringDecoder.dc("yLud0bG1")
                            )
                        )

                        // Recorded before the continuation runs, so later Set presses in this
                        // cycle skip the prompt and the ad.
                        waitingSecondDraw = true
                        function()
                    }

                    override fun onAdFailed(v: AdController) {
                        // Clears the app's ad flag, then continues exactly as a loaded ad would,
                        // except that waitingSecondDraw stays false.
                        AppManager.resetAdFlag()
                        function()
                    }

                    override fun onAdClosed(v: AdController) {
                        AppManager.resetAdFlag()
                    }

                    override fun onAdShown(v: AdController) {
                        super.onAdShown(v)
                        EventTracker2.track(
                            StringDecoder.dc("WlBZW0FVRFRD"),
                            EventTracker2.buildParams(
                                StringDecoder.dc("yJK00IuMBR8B"),
                                StringDecoder.dc("y4610ruF3Ja33pO8"),
                                action = StringDecoder.dc("y6qo0rS9"),
                                source = StringDecoder.dc("y6ey0pyj3aWw"),
                                contentId = StringDecoder.dc("yLud0bG1")
                            )
                        )
                    }
                })
                .build()
                .load(it)
        }
    }

    /**
     * The tip is shown only while TextLockManager reports it as not yet shown, and it is marked as
     * shown at once.
     */
    private fun showTipIfNeeded() {
        if (!TextLockManager.isTipShown()) {
            lav.visibility = View.VISIBLE
            TextLockManager.markTipShown()
        }
    }

    private fun enableSetButtonPlaceholder() {
    }

    /**
     * Returns this so the setters can be chained.
     */
    fun setWallPaperBean(wallPaperBean: WallPaperBean?): LockView {
        this.wallPaperBean = wallPaperBean
        return this
    }

    /**
     * Switches to gesture drawing and disables Set. Set is enabled again only when the second draw
     * finishes.
     */
    fun showDrawLineMode() {
        // 提示信息
        tvHintInfo.setText(StringDecoder.dc("yoqt0rmC3JaS3qWs1K6J15W8"))
        // 绘制模式
        textLockView.setMode(LockViewMode.DRAW_LINE)
        // 设置按钮
        tvSet.setBackgroundResource(R.drawable.bg_c4c4c4_c24)
        tvSet.setClickable(false)
    }

    /**
     * Resets the flow to its start. It runs once after layout setup and again after every
     * successful setTextLock.
     */
    fun showInputTextMode() {
        waitingSecondDraw = false
        isSecondStep = false
        drawFinished = false
        tvHintInfo.setText(StringDecoder.dc("yrOM0raP0qe20ZCl1LqY2bOe1J+t1ZS43KOw0YW+16G2y5C9"))
        textLockView.setMode(LockViewMode.INPUT_TEXT)
        enableSetButton()

        refreshUi()
    }

    fun setCategory(category: String?): LockView {
        this.category = category
        return this
    }

    /**
     * Writes the same field as setCategory.
     */
    fun setFromPage(fromPage: String?): LockView = setCategory(fromPage)

    fun setActivity(activity: Activity?): LockView {
        this.activity = activity
        return this
    }

    /**
     * Pulls app list, guide flag and lock content from TextLockManager. It does not change the
     * flow flags.
     */
    fun refreshUi() {
        updateAppList()
        cbTextLockVoice.setChecked(TextLockManager.isGuideShown())
        textLockView.refresh()
    }
}
