package unnamed

/** Holds the job that its work runs in. */
interface JobHolder {
    /**
     * Implementations give the job their work runs in, so callers can reach it.
     */
    val job: CancelableJob
}
