// Generated from layout fragment_item_4_mine_has_set (the accessors of the kotlinx.android.synthetic plugin): Fragment receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_item_4_mine_has_set

import com.seltarel.hhxq.R

/**
 * Valid only while the fragment has a view; otherwise view!! throws.
 */
val androidx.fragment.app.Fragment.rcvList: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvList)
