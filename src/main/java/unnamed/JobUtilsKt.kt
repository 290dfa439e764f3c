package unnamed

fun cancelJob(job: CancelableJob) {
    job.cancel()
}

fun JobHolder.getJob(): CancelableJob = job

fun JobHolder.releaseScope() {
}
