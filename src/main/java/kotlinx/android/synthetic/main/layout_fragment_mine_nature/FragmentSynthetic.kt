// Generated from layout layout_fragment_mine_nature (the accessors of the kotlinx.android.synthetic plugin): Fragment receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_fragment_mine_nature

import com.seltarel.hhxq.R

/**
 * All of these need the fragment's view to exist. Calling them from a callback that outlives the
 * view throws.
 */
val androidx.fragment.app.Fragment.clMineQQ: androidx.constraintlayout.widget.ConstraintLayout
    get() = view!!.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clMineQQ)

val androidx.fragment.app.Fragment.clMineVip: androidx.constraintlayout.widget.ConstraintLayout
    get() = view!!.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clMineVip)

val androidx.fragment.app.Fragment.clSet: androidx.constraintlayout.widget.ConstraintLayout
    get() = view!!.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clSet)

val androidx.fragment.app.Fragment.clSwitch: androidx.constraintlayout.widget.ConstraintLayout
    get() = view!!.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clSwitch)

/**
 * A constraint Group only drives the visibility of the views it references. Those views stay in
 * the tree and can still be found.
 */
val androidx.fragment.app.Fragment.gpMineLogin: androidx.constraintlayout.widget.Group
    get() = view!!.findViewById<androidx.constraintlayout.widget.Group>(R.id.gpMineLogin)

val androidx.fragment.app.Fragment.imgMineHead: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.imgMineHead)

val androidx.fragment.app.Fragment.tvCaseView: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvCaseView)

val androidx.fragment.app.Fragment.tvMineName: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvMineName)

val androidx.fragment.app.Fragment.tvVipGuide: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvVipGuide)

val androidx.fragment.app.Fragment.tvVipInfo: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvVipInfo)
