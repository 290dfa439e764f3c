package unnamed

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * A wrapper class that provides lock functionality by delegating to a Lock instance.
 *
 * @property lock The Lock instance to be used for synchronization.
 */
open class LockWrapper(val lock: Lock = ReentrantLock()) : Lockable {

    /** Acquires the lock by delegating to the underlying Lock instance. */
    override fun lock() {
        this.lock.lock()
    }

    /** Releases the lock by delegating to the underlying Lock instance. */
    override fun unlock() {
        this.lock.unlock()
    }
}
