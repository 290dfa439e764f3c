// Generated from layout dialog_make_sure_agree_for_pay_dialog (the accessors of the kotlinx.android.synthetic plugin): Dialog receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.dialog_make_sure_agree_for_pay_dialog

import com.seltarel.hhxq.R

val android.app.Dialog.tvAgree: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAgree)

val android.app.Dialog.tvAgreeAuto: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAgreeAuto)

val android.app.Dialog.tvAgreeVip: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAgreeVip)

val android.app.Dialog.tvCancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvCancel)
