package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.AbstractChannel

@InternalCoroutinesApi
public open class UnlimitedChannel<E>(
        onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {
    // buffer is reported as always full
    public final override val isBufferAlwaysFull: Boolean get() = true
    public final override val isBufferFull: Boolean get() = true

    // buffer is reported as always empty
    public final override val isBufferAlwaysEmpty: Boolean get() = true
    public final override val isBufferEmpty: Boolean get() = true
}
