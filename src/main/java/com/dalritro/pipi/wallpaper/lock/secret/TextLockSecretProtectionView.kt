/*
 * Shows a security-question panel for the text lock. Depending on a boolean layout attribute, it
 * either saves a question and answer or checks an entered answer against stored values. Both
 * constructors read that attribute, inflate the layout into the view itself and then wire the
 * question picker and buttons, so the mode is known before any listener is bound. Button clicks go
 * to handlers in the companion object. These read the chosen question from the issues TextView's
 * tag and the answer field, call TextLockManager, log an event through showTip and report success
 * or closing to the registered SecretProtectionListener.
 */
package com.dalritro.pipi.wallpaper.lock.secret

import android.annotation.TargetApi
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import unnamed.Dialogs
import unnamed.EventTracker2
import unnamed.StringDecoder

class TextLockSecretProtectionView : RelativeLayout {

    /**
     * Read once from attribute index 0 during construction; changing it later does not rebind the
     * buttons, because listeners are set only in initIssuesPop.
     */
    private var settingMode = false
    /**
     * Optional callback; every handler uses a safe call, so with no listener set, success and
     * close do nothing beyond tracking and toasts.
     */
    private var listener: SecretProtectionListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        mContext = context
        readAttributes(attrs)
        inflateLayout()
        initIssuesPop()
    }
    private var mContext: Context? = null
    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        mContext = context
        readAttributes(attrs)
        inflateLayout()
        initIssuesPop()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SecretProtectionView)
        // Defaults to false when the attribute is absent, which selects the saving handlers.
        settingMode = styledAttributes.getBoolean(0, false)
    }

    fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        // Attaches the inflated children to this layout, so the findViewById lookups in
        // initIssuesPop and the companion handlers only work after this call.
        inflater.inflate(R.layout.layout_text_lock_secret_protection, this, true)
    }

    private fun initIssuesPop() {
        findViewById<IssuesPopLayout>(R.id.issuesPopLayout).setListener(object : IssuesPopLayout.IssuesListener {
            override fun onIssueSelected(issues: IssuesEnum) {
                findViewById<TextView>(R.id.issues).text = issues.key
                // The tag carries the enum itself; the save and verify handlers read it back with
                // an unchecked cast, so it must always hold an IssuesEnum.
                findViewById<TextView>(R.id.issues).tag = issues
                findViewById<IssuesPopLayout>(R.id.issuesPopLayout).visibility = View.GONE
            }

            override fun onClose() {
                findViewById<IssuesPopLayout>(R.id.issuesPopLayout).visibility = View.GONE
            }
        })
        // Preselects the first question so the tag is never null before the user opens the picker.
        findViewById<TextView>(R.id.issues).text = IssuesEnum.issues_1.key
        findViewById<TextView>(R.id.issues).tag = IssuesEnum.issues_1
        findViewById<TextView>(R.id.issues).setOnClickListener { onIssuesClicked(this, it) }
        // When the flag is set the answer is checked against the stored one; otherwise a new answer is saved
        if (settingMode) {
            bindVerifyListeners()
        } else {
            bindSettingListeners()
        }
        // Logs a show event for a panel that starts visible; later shows are logged by the
        // setVisibility override.
        if (visibility == View.VISIBLE) {
            showTip("", StringDecoder.decode("y6qo0rS9"))
        }
    }

    private fun bindSettingListeners() {
        findViewById<TextView>(R.id.confirm).setOnClickListener { onSaveAnswerClicked(this, it) }
        findViewById<ImageView>(R.id.close).setOnClickListener { onSettingHintClicked(this, it) }
    }

    private fun bindVerifyListeners() {
        findViewById<TextView>(R.id.confirm).setOnClickListener { onVerifyClicked(this, it) }
        findViewById<ImageView>(R.id.close).setOnClickListener { onCloseClicked(this, it) }
    }

    fun setSecretProtectionListener(listener: SecretProtectionListener) {
        this.listener = listener
    }

    /**
     * Sends one tracking event: status becomes page_see, reason becomes event_name and vipName
     * becomes page_name; the click handlers pass only status and vipName and rely on the default
     * reason.
     */
    private fun showTip(status: String, reason: String = StringDecoder.decode("yrOM0raP"), vipName: String = "") {
        EventTracker2.trackEvent(StringDecoder.decode("WVRNQ25YW1Ja"),
            EventTracker2.buildEvent(classify = StringDecoder.decode("y6ey0pyj3aWwBh8d"),
                event_trigger = StringDecoder.decode("y6ey0pyj3aWw0p6r1Yqq2KOa2JOv"),
                page_see = status,
                event_name = reason,
                page_name = vipName))
    }

    /**
     * Runs from the hint dialog's callback: logs first, then asks the listener to close the panel.
     */
    private fun dismissWithHint() {
        showTip(status = StringDecoder.decode("xY6h0qqq"))
        listener?.onClose()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            showTip("", StringDecoder.decode("y6qo0rS9"))
        }
    }

    companion object {

        /**
         * The handlers live in the companion and receive the panel explicitly; being inside the
         * class, they can still reach its private listener and showTip.
         */
        private fun onIssuesClicked(view: TextLockSecretProtectionView, v: View) {
            view.findViewById<IssuesPopLayout>(R.id.issuesPopLayout).visibility = View.VISIBLE
        }

        private fun onSettingHintClicked(view: TextLockSecretProtectionView, v: View) {
            // Hides the keyboard before showing the dialog so it does not stay over it; the dialog
            // ignores back and outside touches, so it ends through its own callback.
            KeyboardUtils.hideSoftInput(view.findViewById<EditText>(R.id.answer))
            Dialogs.DialogBuilder(view.context)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setDialog(TextLockSecretProtectionHintDialog(ActivityUtils.getTopActivity()) {
                    view.dismissWithHint()
                })
                .show()
        }

        private fun onCloseClicked(view: TextLockSecretProtectionView, v: View) {
            view.listener?.onClose()
        }

        private fun onSaveAnswerClicked(view: TextLockSecretProtectionView, v: View) {
            // Strips every space, not just leading and trailing ones, so " my dog " is saved as
            // "mydog"; verification strips the entered answer the same way, so both sides compare
            // alike.
            val answer = view.findViewById<EditText>(R.id.answer).text.toString().replace(" ", "")
            val selectedIssue = view.findViewById<TextView>(R.id.issues).tag as IssuesEnum
            // An answer made only of spaces becomes empty here and is rejected with a toast, and
            // nothing is saved.
            if (TextUtils.isEmpty(answer)) {
                view.showTip(status = StringDecoder.decode("ypCb0p+u"), vipName = StringDecoder.decode("y62f0pCf0beo"))
                ToastUtils.showLong(StringDecoder.decode("xZ6C0pCf0beo0Jy515S/"))
            } else {
                TextLockManager.saveLockConfig(detailName = selectedIssue.key, detailContent = answer)
                view.showTip(status = StringDecoder.decode("ypCb0p+u"), vipName = StringDecoder.decode("yIaH0pCf0beo"))
                // Saving counts as success, so the listener gets onVerified right after the answer
                // is stored.
                view.listener?.onVerified()
            }
        }

        private fun onVerifyClicked(view: TextLockSecretProtectionView, v: View) {
            val selectedIssue = view.findViewById<TextView>(R.id.issues).tag as IssuesEnum
            val issueEnum = selectedIssue
            val answer = view.findViewById<EditText>(R.id.answer).text.toString().replace(" ", "")
            if (TextUtils.isEmpty(answer)) {
                view.showTip(status = StringDecoder.decode("ypCb0p+u"), vipName = StringDecoder.decode("y62f0pCf0beo"))
                ToastUtils.showLong(StringDecoder.decode("xZ6C0pCf0beo0Jy515S/"))
            } else {
                // The tracking event fires before the comparison, so correct and wrong answers log
                // the same thing.
                view.showTip(status = StringDecoder.decode("ypCb0p+u"), vipName = StringDecoder.decode("yIaH0pCf0beo"))
                // Both the selected question's key and the answer must match the stored values;
                // choosing a different question fails even with the right answer.
                if (issueEnum.key != TextLockManager.getLockPath() || answer != TextLockManager.getLockText()) {
                    ToastUtils.showLong(StringDecoder.decode("ypyh0ZC83aWo356C"))
                } else {
                    view.listener?.onVerified()
                }
            }
        }
    }

    /**
     * onVerified comes after a save or a matching answer; onClose comes from the close button in
     * verify mode or after the hint dialog.
     */
    interface SecretProtectionListener {
        fun onVerified()
        fun onClose()
    }
}
