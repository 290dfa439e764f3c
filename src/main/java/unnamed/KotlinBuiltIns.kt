package unnamed

/** The built-in types of a module: kotlin-reflect's. */
typealias KotlinBuiltIns = kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
