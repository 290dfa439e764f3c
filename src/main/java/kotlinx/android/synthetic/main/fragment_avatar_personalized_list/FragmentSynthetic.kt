// Generated from layout fragment_avatar_personalized_list (the accessors of the kotlinx.android.synthetic plugin): Fragment receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_avatar_personalized_list

import com.seltarel.hhxq.R

/**
 * A callback that runs after onDestroyView throws on view!! when it reads this.
 */
val androidx.fragment.app.Fragment.rvAvatar: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvAvatar)

val androidx.fragment.app.Fragment.srlAvatar: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = view!!.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srlAvatar)
