package unnamed;

/**
 * One point of a sampled timeline: what it refers to and the span it covers.
 */
public final class SamplePoint {

    public final Object tag;
    public final long start;
    public final long end;

    /**
     * Start and end are stored as given; nothing checks their order.
     */
    public SamplePoint(Object tag, long start, long end) {
        this.tag = tag;
        this.start = start;
        this.end = end;
    }
}
