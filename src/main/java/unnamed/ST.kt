package unnamed

/** The string decoder under the short name that some files use. */
typealias ST = StringDecoder
