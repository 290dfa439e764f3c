package unnamed

class DelayedTask(private val callback: Callback2) {
    /**
     * 是否运行中
     */
    private var running = false

    /**
     * 定时任务
     */
    private var task: Runnable? = null

    /**
     *  默认延迟1秒
     */
    private var delayMillis = 1000L

    /**
     * 停止
     */
    fun stop() {
        if (running) {
            running = false
            HandlerHelper.removeCallbacks(task)
        }
    }

    /**
     * 启动
     */
    fun start() {
        if (running) {
            return
        }
        running = true
        task = object : Runnable {
            override fun run() {
                callback.onTick()
                HandlerHelper.postDelayed(this, delayMillis)
            }
        }
        HandlerHelper.postDelayed(task, delayMillis)
    }

    fun setDelayMillis(delayMillis: Long) {
        this.delayMillis = delayMillis
    }

    interface Callback2 {
        fun onTick()
    }
}
