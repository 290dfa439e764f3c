// Generated from layout fragment_wall_paper_list_search_result (the accessors of the kotlinx.android.synthetic plugin): Fragment receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_wall_paper_list_search_result

import com.seltarel.hhxq.R

/**
 * Throws NullPointerException when read before onCreateView or after onDestroyView.
 */
val androidx.fragment.app.Fragment.rcvWallpaperListFrag: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvWallpaperListFrag)
