package unnamed

import kotlin.SinceKotlin
import kotlin.coroutines.CoroutineContext

@SinceKotlin("1.3")
public interface Continuation<in T> {
    /**
     * The coroutine context of this continuation.
     */
    public val context: CoroutineContext

    /**
     * Resumes execution with the given [result].
     */
    public fun resumeWith(result: Result<T>)
}
