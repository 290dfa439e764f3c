package unnamed

/** The detail page's opening arguments under the name the search list uses. */
typealias DetailListData = DetailArgs
