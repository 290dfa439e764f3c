package unnamed;

public class StatsTracker {
    private final Accumulator accumulator = new Accumulator();
    private final Counter counter = new Counter();

    public Number getValue() {
        return this.accumulator.value();
    }

    public long getTotal() {
        return this.counter.total();
    }

    public long takeSnapshot() {
        long snapshot = this.counter.getAndReset();
        this.accumulator.add(snapshot);
        return snapshot;
    }

    public long takeDelta() {
        long value = this.counter.value();
        this.accumulator.add(value);
        return value;
    }

    public StatsTracker reset() {
        this.accumulator.reset();
        return this;
    }

    public String describe() {
        return this.accumulator.describe();
    }
}
