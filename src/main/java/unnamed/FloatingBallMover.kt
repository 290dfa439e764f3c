/*
 * Runs a looping demo that moves a view around the screen through a fixed list of points given as
 * screen fractions. start2 shows the view after 500 ms and starts the loop. Each message handled
 * on the main-thread handler reports the current step to the listener and schedules the next step,
 * so the cycle repeats until stop clears the queue. Touch steps place the view directly, and the
 * other steps animate it toward the next point.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils

class FloatingBallMover {

    private var target: ViewGroup? = null
    private var listener: StepListener? = null

    /**
     * Calling this again without stop starts a second loop on the same handler.
     */
    fun start2(v: ViewGroup, listener: StepListener) {
        this.target = v
        this.listener = listener
        handler.postDelayed({ showTarget(v) }, 500)
    }

    fun stop() {
        // The null token removes every pending runnable and message. stepIndex is not reset, so a
        // later start2 resumes from the following step.
        handler.removeCallbacksAndMessages(null)
        target?.visibility = ViewGroup.GONE
    }

    data class MoveStep(
        val isTouch: Boolean,
        val x: Float,   // 屏幕宽度比例（0~1）
        val y: Float,   // 屏幕高度比例（0~1）
        val radio: Float = 0.28F,
        val speed: Int = 11
    )

    private var duration: Long = 500

    private val steps = arrayListOf(
        MoveStep(true, 0.30F, 0.33F, 0.2F, 15),
        MoveStep(false, 0.30F, 0.33F),
        MoveStep(true, 0.70F, 0.50F, 0.2F, 15),
        MoveStep(false, 0.70F, 0.50F),
        MoveStep(true, 0.30F, 0.67F, 0.2F, 15),
        MoveStep(false, 0.30F, 0.67F)
    )

    private var stepIndex = 0
    private fun moveToNextStep(delay: Long) {
        // The modulo wraps the index, so after the sixth step the loop returns to step 0.
        val currentStep = steps[stepIndex % steps.size]
        stepIndex++
        val nextStep = steps[stepIndex % steps.size]

        val v = target
        if (v != null) {
            if (currentStep.isTouch) {
                v.x = computeX(currentStep)
                v.y = computeY(currentStep)
            } else {
                // A non-touch step animates toward the following point. Step 1, for example,
                // glides to 0.70, 0.50 over duration milliseconds.
                handler.postDelayed({ animateTo(v, nextStep) }, delay)
            }
        }
        // The step is handed to the listener once the delay has passed, which also schedules the next move
        val msg = handler.obtainMessage(4096, currentStep)
        handler.sendMessageDelayed(msg, delay)
    }

    interface StepListener {
        fun onStep(step: MoveStep)
    }

    private var handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The cast holds because this handler only receives MoveStep messages.
            val step = msg.obj as MoveStep
            listener?.onStep(step)
            // Handling each message queues the next one, so the cycle repeats every 500 ms.
            moveToNextStep(duration)
        }
    }

    private fun showTarget(v: ViewGroup) {
        v.visibility = ViewGroup.VISIBLE
        moveToNextStep(0)
    }

    // 以屏幕百分比为计算标准
    private fun computeX(step: MoveStep): Float {
        // For example, on a 1080-pixel-wide screen, x = 0.30 gives 324.
        return ScreenUtils.getScreenWidth() * step.x
    }

    private fun computeY(step: MoveStep): Float {
        return ScreenUtils.getScreenHeight() * step.y
    }

    private fun animateTo(v: ViewGroup, step: MoveStep) {
        v.animate()
            .translationX(computeX(step))
            .translationY(computeY(step))
            .setDuration(duration)
            .start()
    }
}
