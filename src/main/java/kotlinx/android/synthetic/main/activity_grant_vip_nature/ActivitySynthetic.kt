// Generated from layout activity_grant_vip_nature (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_grant_vip_nature

import com.seltarel.hhxq.R

/**
 * This package shares listVip, rlPayRoot, tvProductInfo and the tvVip ids with activity_grant_vip,
 * so both packages resolve the same R.id values.
 */
val android.app.Activity.clUserInfo: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clUserInfo)

val android.app.Activity.imgClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgClose)

val android.app.Activity.listVip: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listVip)

val android.app.Activity.rlPayRoot: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlPayRoot)

val android.app.Activity.tvProductInfo: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvProductInfo)

val android.app.Activity.tvVipAgreement: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvVipAgreement)

val android.app.Activity.tvVipGrant: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvVipGrant)

val android.app.Activity.tvVipNickName: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvVipNickName)

val android.app.Activity.tvVipRenew: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvVipRenew)

/**
 * The property copies the id tv_no_vip_tip verbatim. Renaming the id in the layout breaks
 * R.id.tv_no_vip_tip here.
 */
val android.app.Activity.tv_no_vip_tip: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_no_vip_tip)
