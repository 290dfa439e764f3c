package unnamed

import kotlinx.coroutines.Job

/** Holds the job that its work runs in. */
interface JobHolder {
    /**
     * Cancelling this job cancels the coroutines started in it.
     */
    val job: Job
}
