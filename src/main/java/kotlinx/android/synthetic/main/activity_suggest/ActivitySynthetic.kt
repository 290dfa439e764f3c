// Generated from layout activity_suggest (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_suggest

import com.seltarel.hhxq.R

/**
 * Each access runs a fresh findViewById on the content view, and nothing is cached. Keep the
 * result in a local when it is read repeatedly.
 */
val android.app.Activity.edtSuggestInput: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edtSuggestInput)

val android.app.Activity.tvSuggestNum: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSuggestNum)

val android.app.Activity.tvSuggestSubmit: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSuggestSubmit)

val android.app.Activity.tvTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitle)
