// Generated from layout layout_act_wall_paper_list_for_tag (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_act_wall_paper_list_for_tag

import com.seltarel.hhxq.R

/**
 * Mixed snake-case and camel-case names mirror the layout ids one to one. Renaming an id renames
 * its accessor.
 */
val android.app.Activity.detailed_follow_state: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.detailed_follow_state)

val android.app.Activity.details_head: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.details_head)

val android.app.Activity.details_info: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.details_info)

val android.app.Activity.follow_people: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.follow_people)

val android.app.Activity.listWallPaperListAct: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listWallPaperListAct)

/**
 * loadMoreView, srlWallPaperList, tvEmptyForWallpaperList and tvTitle share ids with other
 * packages. These search the activity's content view.
 */
val android.app.Activity.loadMoreView: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.loadMoreView)

val android.app.Activity.paper_tag_background: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.paper_tag_background)

val android.app.Activity.simple_follow_state: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.simple_follow_state)

val android.app.Activity.simple_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.simple_title)

val android.app.Activity.srlWallPaperList: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srlWallPaperList)

val android.app.Activity.tvEmptyForWallpaperList: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvEmptyForWallpaperList)

/**
 * tvTitle and tvTitleName are distinct ids. tvTitle is the same id used by the other activities'
 * tvTitle accessors.
 */
val android.app.Activity.tvTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitle)

/**
 * Throws if the content view lacks this id.
 */
val android.app.Activity.tvTitleName: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitleName)
