// Generated from layout activity_grant_vip (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_grant_vip

import com.seltarel.hhxq.R

/**
 * Reads resolve only against the current content view. Before setContentView nothing is found, and
 * the non-null type makes the read throw.
 */
val android.app.Activity.cbAgree: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.cbAgree)

/**
 * This has the same id as imgClose in activity_grant_vip_nature's package, so import only one of
 * them.
 */
val android.app.Activity.imgClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgClose)

val android.app.Activity.imgPhoto: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgPhoto)

val android.app.Activity.listVip: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listVip)

/**
 * Banner's type arguments are erased at runtime. A read checks only the Banner class, so a
 * mismatched item or adapter type fails later, when used.
 */
val android.app.Activity.openVipBanner: com.youth.banner.Banner<com.dalritro.pipi.wallpaper.vip.OpenVipBannerItemBean, com.dalritro.pipi.wallpaper.vip.VipBannerAdapter>
    get() = findViewById<com.youth.banner.Banner<com.dalritro.pipi.wallpaper.vip.OpenVipBannerItemBean, com.dalritro.pipi.wallpaper.vip.VipBannerAdapter>>(R.id.openVipBanner)

val android.app.Activity.rlPayRoot: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlPayRoot)

val android.app.Activity.tvDes: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvDes)

val android.app.Activity.tvName: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvName)

val android.app.Activity.tvProductInfo: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvProductInfo)

val android.app.Activity.tvVipAgreement: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvVipAgreement)

val android.app.Activity.tvVipGrant: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvVipGrant)

val android.app.Activity.tvVipRenew: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvVipRenew)
