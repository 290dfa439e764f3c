package unnamed;

/**
 * A timeline of samples that can be indexed by position.
 */
public interface SampleSource {

    boolean isValid();

    long getStart();

    long getStep(long i, long j);

    long sampleValue(long position, long lastObservation);

    long sampleOffset(long position, long lastObservation);

    long sampleCount(long i, long j);

    long getRawIndex(long i);

    long getLength(long i);

    SamplePoint getPoint(long i);

    long getNoValue(long j, long j2);
}
