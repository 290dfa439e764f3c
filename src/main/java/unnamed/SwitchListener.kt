package unnamed

/** The avatar pages' corner switch under the name the nature style uses. */
typealias SwitchListener = SwitchStateHolder
