package unnamed

/** A job that can be cancelled: the coroutine [kotlinx.coroutines.Job]. */
typealias CancelableJob = kotlinx.coroutines.Job
