package unnamed

/** What a close callback gives back: nothing. */
typealias EmptyResult = Unit
