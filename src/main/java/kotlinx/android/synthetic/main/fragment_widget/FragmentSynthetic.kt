// Generated from layout fragment_widget (the accessors of the kotlinx.android.synthetic plugin): Fragment receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_widget

import com.seltarel.hhxq.R

/**
 * Nine near-identical accessors, each a separate view!! dereference and tree search. Collect them
 * once into a list if they are handled together.
 */
val androidx.fragment.app.Fragment.ll1: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.ll1)

val androidx.fragment.app.Fragment.ll2: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.ll2)

val androidx.fragment.app.Fragment.ll3: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.ll3)

val androidx.fragment.app.Fragment.ll4: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.ll4)

val androidx.fragment.app.Fragment.ll5: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.ll5)

val androidx.fragment.app.Fragment.ll6: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.ll6)

val androidx.fragment.app.Fragment.ll7: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.ll7)

val androidx.fragment.app.Fragment.ll8: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.ll8)

val androidx.fragment.app.Fragment.ll9: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.ll9)

/**
 * Read only while the fragment has a view; after onDestroyView it throws.
 */
val androidx.fragment.app.Fragment.llCourse: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llCourse)
