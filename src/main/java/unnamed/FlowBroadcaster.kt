package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

class BroadcastingFlow<T>(
    rc: Flow<T>,
    private val context: CoroutineScopeLike?
) : Flow<T> by rc, CancellableFlow<T>, FusibleFlow<T> {
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): FusedFlow<T> =
        fuseFlow(this, context, capacity, onBufferOverflow)
}
