package unnamed

import kotlin.coroutines.CoroutineContext

@SinceKotlin("1.3")
abstract class ContextElementBase(override val key: kotlin.coroutines.CoroutineContext.Key<*>) :
    CoroutineContext.Element
