package unnamed

import com.dalritro.pipi.wallpaper.search.bean.SearchGuessParentBean

/** The search page that shows the guessed keywords. */
interface SearchGuessView {
    /**
     * The bean is null when the request failed or came back empty.
     */
    fun bindGuessData(bean: SearchGuessParentBean?)

    /** 猜你喜欢换了一组 */
    fun onIndexChanged(index: Int) {}
}
