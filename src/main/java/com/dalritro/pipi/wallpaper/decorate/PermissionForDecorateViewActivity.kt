/*
 * Guides the user through granting two permissions, the accessibility service and drawing over
 * other apps, on one screen. Click listeners send a tracking event and then open the matching
 * system request, a course screen or a customer-service group. Before each request, a full-screen
 * ad is marked as showing and a voice hint plays. Each onStart re-reads both permission states,
 * restyles the two cards as granted or pending, and finishes the screen once both are held. Back
 * presses go through handleBack, which on the listed ROMs shows a retention dialog while a
 * permission is missing, and onDestroy reports the final state to AccessibilityPermission.
 */
package com.dalritro.pipi.wallpaper.decorate

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.LinkType
import com.dalritro.pipi.wallpaper.base.VoiceHintHelper
import com.dalritro.pipi.wallpaper.base.constants.Tag

import unnamed.AccessibilityPermission
import unnamed.CourseDialogLauncher
import unnamed.CustomerServiceLauncher
import unnamed.Dialogs
import unnamed.EventTracker
import unnamed.FullScreenAdLifecycle
import unnamed.StringDecoder

class PermissionForDecorateViewActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_permission_for_decorate_view
    }

    /**
     * Wires five tappable views. The back-title, float and accessibility handlers each send one
     * tracking event with the same event name, page and module, differing only in content text,
     * before acting. The group and course views act without tracking.
     */
    override fun initListeners() {
        // The ?. call means a layout lacking llBackTitle skips this listener instead of throwing;
        // the other lookups below assume their views exist.
        findViewById<LinearLayout>(R.id.llBackTitle)?.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker.buildProps(
                    pageId = StringDecoder.decode("yJK00IuMBR8B"),
                    moduleName = StringDecoder.decode("y6y23qik0Y2x0qGC"),
                    contentText = StringDecoder.decode("xY6h0qqq"),
                    actionId = StringDecoder.decode("yrOM0raP"),
                )
            )
            // Goes through the same path as the system back press, so the retention check applies
            // to both.
            handleBack()
        }

        findViewById<TextView>(R.id.tvFloat).setOnClickListener {
            EventTracker.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker.buildProps(
                    pageId = StringDecoder.decode("yJK00IuMBR8B"),
                    moduleName = StringDecoder.decode("y6y23qik0Y2x0qGC"),
                    contentText = StringDecoder.decode("y7OZ0YSa05um0ayu2Kyn1Ii01KGY"),
                    actionId = StringDecoder.decode("yrOM0raP")
                )
            )
            onFloatClick()
        }
        findViewById<TextView>(R.id.tvAccessible).setOnClickListener {
            EventTracker.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker.buildProps(
                    pageId = StringDecoder.decode("yJK00IuMBR8B"),
                    moduleName = StringDecoder.decode("y6y23qik0Y2x0qGC"),
                    contentText = StringDecoder.decode("y6aV3quo05O80ayu2Kyn1Ii01KGY"),
                    actionId = StringDecoder.decode("yrOM0raP")
                )
            )
            onAccessibleClick()
        }

        findViewById<TextView>(R.id.tvQQGroup).setOnClickListener {
            CustomerServiceLauncher.open(this, LinkType.QQ_GROUP)
        }

        findViewById<TextView>(R.id.tvCourse).setOnClickListener {
            onCourseClick()
        }


    }

    /**
     * Used only by the retention dialog's COURSE event; the tvCourse button opens
     * Course4DecorateAct instead.
     */
    private fun showCourseDialog() {
        CourseDialogLauncher.showPermissionForDecorate(this)
    }

    /**
     * Both subtitles get a decoded prefix, the app name and a decoded suffix. setupAccessible and
     * setupFloatView assign new text to tv22 and tv32 in both of their branches.
     */
    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv22)
            .text = "${StringDecoder.decode("y7iL0rmE17Gh")}${
                StringUtils.getString(
                    R.string.app_name
                )
            }${StringDecoder.decode("zrGk0LON0baK0o2t1KWY")}"

        findViewById<TextView>(R.id.tv32)
            .text = "${StringDecoder.decode("y7iL0rmE17Gh")}${
                StringUtils.getString(
                    R.string.app_name
                )
            }${StringDecoder.decode("zrGk0LON0baK0o2t1KWY")}"

        findViewById<TextView>(R.id.tvTitle)
            .text = StringDecoder.decode("y6y23qik0Y2x0qGC")
    }


    private fun onCourseClick() {
        startActivity(Intent(this, Course4DecorateAct::class.java))
    }

    /**
     * Does nothing once the service is enabled. Otherwise it marks the ad, plays the voice hint
     * and then requests, in that order. Nothing here reads the outcome; onStart re-checks the
     * state each time the screen starts again.
     */
    private fun onAccessibleClick() {
        if (AccessibilityPermission.isAccessibilityEnabled(this)) {
            return
        }
        FullScreenAdLifecycle.markAdShowing()
        VoiceHintHelper.playHint(
            this,
            VoiceHintHelper.SceneType.ACCESSIBILITY,
        )
        AccessibilityPermission.requestPermission(this)
    }

    /**
     * Same flow as onAccessibleClick, but for the overlay permission.
     */
    private fun onFloatClick() {
        if (canDrawOverlays()) {
            return
        }
        FullScreenAdLifecycle.markAdShowing()
        VoiceHintHelper.playHint(
            this,
            VoiceHintHelper.SceneType.FLOAT,
        )
        // onGranted is empty because setupFloatView restyles the card on the next onStart.
        // onDenied only shows a short toast.
        PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
            }

            override fun onDenied() {
                ToastUtils.showShort(
                    StringDecoder.decode(
                        "xZ6C0o200aGe0bOB14CZ1p6j16y02LSh"
                    )
                )
            }
        })
    }

    /**
     * BACK closes the screen and COURSE opens the course dialog. Any other event type leaves the
     * screen open with nothing done.
     */
    private fun showRetainDialog() {
        Dialogs.DialogBuilder(this)
            .asCustom(RetainUser4DecoratePermissionDialog(this) {
                when (it) {
                    RetainUser4DecoratePermissionDialog.EventType.BACK -> finish()
                    RetainUser4DecoratePermissionDialog.EventType.COURSE -> showCourseDialog()
                    else -> {}
                }
            }).show()
    }


    /**
     * Android calls onStart each time the activity becomes visible, including on return from a
     * system settings page, so the cards always reflect the current grant state.
     */
    override fun onStart() {
        super.onStart()
        EventTracker.track(
            StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker.buildProps(
                pageId = StringDecoder.decode("yJK00IuMBR8B"),
                moduleName = StringDecoder.decode("y6y23qik0Y2x0qGC"),
                actionId = StringDecoder.decode("y6qo0rS9")
            )
        )
        // Each setup call is stored in its own value before the check, so both cards are restyled
        // even when the first permission is missing. Writing setupAccessible() && setupFloatView()
        // would skip the second call.
        val accessibleGranted = setupAccessible()
        val floatGranted = setupFloatView()
        if (accessibleGranted && floatGranted) {
            // Example: accessibility on and overlay off gives true && false, so the screen stays.
            // Only when both are true does it close.
            finish()
        }
    }

    /**
     * Restyles the accessibility card and returns whether the service is enabled. When granted,
     * the card gets a white background and a dark icon, and the button is emptied and made
     * non-clickable. A tracking event is also sent, and it repeats on every onStart while the
     * grant holds. When missing, the card gets the other background and icon and a spanned
     * subtitle.
     */
    private fun setupAccessible(): Boolean {
        val allGranted = AccessibilityPermission.isAccessibilityEnabled(this)
        if (allGranted) {
            findViewById<ConstraintLayout>(R.id.clAccessible)
                .setBackgroundResource(R.drawable.bg_white_c16)
            findViewById<ImageView>(R.id.img21)
                .setImageResource(R.mipmap.ic_permission_decorate_accessible_black)

            findViewById<TextView>(R.id.tv21)
                .setTextColor(Color.parseColor(StringDecoder.decode("DgMFBnUFAg==")))

            findViewById<TextView>(R.id.tv22)
                .setTextColor(Color.parseColor(StringDecoder.decode("DggMDggNDQ==")))
            findViewById<TextView>(R.id.tv22)
                .text = StringDecoder.decode("y6y23qik0YaD0o2t1KWY")
            findViewById<TextView>(R.id.tvAccessible)
                .setBackgroundResource(R.mipmap.ic_permission_decorate_grant)
            findViewById<TextView>(R.id.tvAccessible).text = ""
            // Set after setOnClickListener, so it overrides the clickable flag that call turned
            // on, and taps on the granted button are ignored.
            findViewById<TextView>(R.id.tvAccessible).isClickable = false
            EventTracker.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker.buildProps(
                    pageId = StringDecoder.decode("yJK00IuMBR8B"),
                    moduleName = StringDecoder.decode("y6y23qik0Y2x0qGC"),
                    contentText = StringDecoder.decode("y6aV3quo05O80o2t1KWY17yk1Luo"),
                    actionId = StringDecoder.decode("xbaf0ruc3JaX0r68")
                )
            )
        } else {
            findViewById<ConstraintLayout>(R.id.clAccessible)
                .setBackgroundResource(R.drawable.bg_5687ff_c16)
            findViewById<ImageView>(R.id.img21)
                .setImageResource(R.mipmap.ic_permission_decorate_accessible)

            findViewById<TextView>(R.id.tv21)
                .setTextColor(Color.parseColor(StringDecoder.decode("DldTUVdSUg==")))

            val tv = findViewById<TextView>(R.id.tv22)
            tv.setTextColor(Color.parseColor(StringDecoder.decode("DldTUVdSUg==")))
            // SpanUtils applies setForegroundColor to the segment appended just before it, so only
            // the bracketed app name gets the distinct color.
            tv.text = SpanUtils.with(
                findViewById<TextView>(R.id.tv2)
            )
                .append(StringDecoder.decode("y7iL0rmE"))
                .append("【${resources.getString(R.string.app_name)}】")
                .setForegroundColor(Color.parseColor(StringDecoder.decode("DgkFcXdydg==")))
                .append(StringDecoder.decode("yrOM0raP0Y2x0qGC"))
                .create()
            findViewById<TextView>(R.id.tvAccessible)
                .setBackgroundResource(R.drawable.bg_white_c16)
            findViewById<TextView>(R.id.tvAccessible).text =
                StringDecoder.decode("yI210qGb")
            // Turned back on because an earlier onStart may have set it false, for example if the
            // service was switched off in between.
            findViewById<TextView>(R.id.tvAccessible).isClickable = true
        }

        return allGranted
    }

    /**
     * Mirrors setupAccessible for the overlay card, using clFloat, img31, tv31, tv32 and tvFloat.
     * Its pending subtitle uses the same prefix and suffix as initView, with the app name
     * unbracketed, unlike the accessibility card.
     */
    private fun setupFloatView(): Boolean {
        val floatGranted = canDrawOverlays()
        if (floatGranted) {
            findViewById<ConstraintLayout>(R.id.clFloat)
                .setBackgroundResource(R.drawable.bg_white_c16)
            findViewById<ImageView>(R.id.img31)
                .setImageResource(R.mipmap.ic_permission_decorate_float_black)

            findViewById<TextView>(R.id.tv31)
                .setTextColor(Color.parseColor(StringDecoder.decode("DgMFBnUFAg==")))

            findViewById<TextView>(R.id.tv32)
                .setTextColor(Color.parseColor(StringDecoder.decode("DggMDggNDQ==")))
            findViewById<TextView>(R.id.tv32)
                .text = StringDecoder.decode("y6y23qik0YaD0o2t1KWY")

            findViewById<TextView>(R.id.tvFloat)
                .setBackgroundResource(R.mipmap.ic_permission_decorate_grant)
            findViewById<TextView>(R.id.tvFloat).text = ""
            findViewById<TextView>(R.id.tvFloat).isClickable = false
            EventTracker.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker.buildProps(
                    pageId = StringDecoder.decode("yJK00IuMBR8B"),
                    moduleName = StringDecoder.decode("y6y23qik0Y2x0qGC"),
                    contentText = StringDecoder.decode("y7OZ0YSa05um0o2t1KWY17yk1Luo"),
                    actionId = StringDecoder.decode("xbaf0ruc3JaX0r68")
                )
            )
        } else {
            findViewById<ConstraintLayout>(R.id.clFloat)
                .setBackgroundResource(R.drawable.bg_5687ff_c16)
            findViewById<ImageView>(R.id.img31)
                .setImageResource(R.mipmap.ic_permission_decorate_float)

            findViewById<TextView>(R.id.tv31)
                .setTextColor(Color.parseColor(StringDecoder.decode("DldTUVdSUg==")))

            val tv = findViewById<TextView>(R.id.tv32)
            tv.setTextColor(Color.parseColor(StringDecoder.decode("DldTUVdSUg==")))
            tv.text = SpanUtils.with(
                findViewById<TextView>(R.id.tv2)
            )
                .append(StringDecoder.decode("y7iL0rmE17Gh"))
                .append(resources.getString(R.string.app_name))
                .setForegroundColor(Color.parseColor(StringDecoder.decode("DgkFcXdydg==")))
                .append(StringDecoder.decode("zrGk0LON0baK0o2t1KWY"))
                .create()
            findViewById<TextView>(R.id.tvFloat)
                .setBackgroundResource(R.drawable.bg_white_c16)
            findViewById<TextView>(R.id.tvFloat).text =
                StringDecoder.decode("yI210qGb")
            findViewById<TextView>(R.id.tvFloat).isClickable = true
        }

        return floatGranted
    }

    /**
     * Reads both states fresh without touching any view. It is used by handleBack and onDestroy.
     */
    fun allPermissionsGranted(): Boolean {
        return (canDrawOverlays() && AccessibilityPermission.isAccessibilityEnabled(this))
    }

    /**
     * Logs the ROM name, then accepts Huawei, Oppo, Vivo, Xiaomi, or a ROM whose name equals one
     * decoded string. On any other ROM the retention dialog is never shown.
     */
    fun isRomSupported(): Boolean {
        Tag.infoTag(StringDecoder.decode("yIym0ri50ri60a2X1Ku81LuDCxE=") + RomUtils.getRomInfo().name)
        return RomUtils.isHuawei()
                || RomUtils.getRomInfo().name == StringDecoder.decode("RV5bWEM=")
                || RomUtils.isOppo()
                || RomUtils.isVivo()
                || RomUtils.isXiaomi()
    }


    /**
     * Shows the retention dialog only on an accepted ROM with at least one permission missing.
     * Otherwise it calls super.onBackPressed directly, because calling this class's onBackPressed
     * would loop back here.
     */
    fun handleBack() {
        if (isRomSupported() && !allPermissionsGranted()) {
            showRetainDialog()
        } else {
            super.onBackPressed()
        }

    }

    override fun onBackPressed() {
        handleBack()
    }

    /**
     * Before API 23 (M), apps needed no runtime approval to draw overlays, so the check reports
     * true on those versions.
     */
    private fun canDrawOverlays(): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            true
        } else {
            PermissionUtils.isGrantedDrawOverlays()
        }
    }

    /**
     * Reports the state at the moment of destruction. A screen closed by finish in onStart reports
     * granted, while one left by back or by the retention dialog with a gap reports missing.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (allPermissionsGranted()) {
            AccessibilityPermission.onPermissionsGranted()
        } else {
            AccessibilityPermission.onPermissionsMissing()
        }
    }
}
