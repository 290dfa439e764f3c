package unnamed

/** Kotlin's Unit, under the name that the guide dialogs import. */
typealias Unit = kotlin.Unit
