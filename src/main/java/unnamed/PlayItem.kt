package unnamed

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** One row that can play a video: its view holder, the video's address and the file it is cached to. */
class PlayItem(val holder: BaseViewHolder, val url: String, val localPath: String)
