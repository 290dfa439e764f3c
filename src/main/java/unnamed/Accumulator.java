package unnamed;

/** Sums the values added to it, and keeps their count, minimum and maximum. */
public class Accumulator {
    /**
     * The sum is plain long arithmetic, so it wraps around past Long.MAX_VALUE.
     */
    private long sum;
    private long count;
    /**
     * Start values let the first add replace both min and max, so they hold real values once count
     * is above zero.
     */
    private long min = Long.MAX_VALUE;
    private long max = Long.MIN_VALUE;

    public synchronized void add(long value) {
        sum += value;
        count++;
        min = Math.min(min, value);
        max = Math.max(max, value);
    }

    /** The sum of the values added since the last reset. */
    public synchronized Number value() {
        return sum;
    }

    public synchronized void reset() {
        sum = 0;
        count = 0;
        min = Long.MAX_VALUE;
        max = Long.MIN_VALUE;
    }

    public synchronized String describe() {
        // With no values, min and max still hold their start values, so only the count is shown.
        if (count == 0) {
            return "count=0";
        }
        // The mean is taken in double, so a sum of 7 over 2 values gives 3.5, not 3.
        return "count=" + count + ", sum=" + sum + ", min=" + min + ", max=" + max + ", mean=" + (sum / (double) count);
    }
}
