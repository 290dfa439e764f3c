package unnamed;

public final class SampledTimeline implements SampleSource {

    private final SampleData source;
    private final long offset;

    public SampledTimeline(SampleData source, long offset) {
        this.source = source;
        this.offset = offset;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public long getStart() {
        return 0;
    }

    @Override
    public long getStep(long i, long j) {
        return 0L;
    }

    @Override
    public long sampleValue(long position, long lastObservation) {
        return this.source.values[(int) position];
    }

    @Override
    public long sampleOffset(long position, long lastObservation) {
        return this.source.valueAt(position + this.offset);
    }
    @Override
    public long sampleCount(long i, long j) {
        return this.source.count;
    }

    @Override
    public long getRawIndex(long i) {
        int pos = (int) i;
        return this.source.offsets[pos] - this.offset;
    }

    @Override
    public long getLength(long i) {
        return this.source.count;
    }

    @Override
    public SamplePoint getPoint(long i) {
        int i2 = (int) i;
        return new SamplePoint(null, this.source.starts[i2], this.source.ends[i2]);
    }



    @Override
    public long getNoValue(long j, long j2) {
        return -9223372036854775807L;
    }

}
