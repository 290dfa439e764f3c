package unnamed

import com.dalritro.pipi.wallpaper.search.bean.SearchGuessParentBean

/** The search page that shows the guessed keywords. */
interface SearchGuessView {
    fun bindGuessData(bean: SearchGuessParentBean?)
}
