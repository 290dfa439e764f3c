package unnamed

import kotlinx.coroutines.Job

fun cancelJob(job: Job) {
    job.cancel()
}

fun JobHolder.getJob(): Job = job

fun JobHolder.releaseScope() {
}
