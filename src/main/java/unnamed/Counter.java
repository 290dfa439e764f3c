package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** A count since the last reset, and the total since the counter was made. */
public class Counter {
    private final AtomicLong current = new AtomicLong();
    private final AtomicLong total = new AtomicLong();

    public long value() {
        return current.get();
    }

    /** The count so far; the count starts again at 0. */
    public long getAndReset() {
        // The read and the reset are one atomic step, so two callers never both get the same
        // count.
        return current.getAndSet(0);
    }

    public long total() {
        return total.get();
    }
}
