package unnamed

class CancellableBlockHandler<R>(
        private val continuation: CancellableContinuation<R>,
        private val block: (Continuation<R>) -> Any?
) : CancelHandler() {
    override fun onCancel(cause: Throwable?) {
        if (continuation.isActive) {
            block.startCoroutineCancellable(continuation.context)
        }
    }
}
