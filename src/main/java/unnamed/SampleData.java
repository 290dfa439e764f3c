package unnamed;

/**
 * The samples of a timeline: their values, offsets and spans.
 */
public final class SampleData {

    public int count;
    public long[] values;
    public long[] offsets;
    public long[] starts;
    public long[] ends;

    /** The index of the last sample that starts at or before the position. */
    public int valueAt(long position) {
        int index = java.util.Arrays.binarySearch(starts, 0, count, position);
        // A miss gives -(insertion point) - 1, and -index - 2 is the sample before it. For starts
        // {0, 10, 20} and position 15, the search gives -3 and the result is 1. Before the first
        // start the result is 0. Starts must be ascending.
        return index >= 0 ? index : Math.max(0, -index - 2);
    }
}
