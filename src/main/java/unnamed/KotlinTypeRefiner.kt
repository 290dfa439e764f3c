package unnamed

/** Refines types for a module: kotlin-reflect's. */
typealias KotlinTypeRefiner = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
