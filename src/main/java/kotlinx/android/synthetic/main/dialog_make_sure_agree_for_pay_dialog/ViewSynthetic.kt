// Generated from layout dialog_make_sure_agree_for_pay_dialog (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.dialog_make_sure_agree_for_pay_dialog

import com.seltarel.hhxq.R

/**
 * The package has no view suffix, but the receiver is still View. These work on any inflated root
 * that contains the ids.
 */
val android.view.View.tvAgree: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAgree)

val android.view.View.tvAgreeAuto: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAgreeAuto)

val android.view.View.tvAgreeVip: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAgreeVip)

val android.view.View.tvCancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvCancel)
