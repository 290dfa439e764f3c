/*
 * Drives a pet view around its bounding area as a chain of ValueAnimator moves. Each move starts
 * the next one from its update listener when it reaches its end value. From the middle, the pet
 * drops to the bottom and walks to the farther side. At a side edge it either climbs diagonally to
 * a random height or walks to the other side, and after a climb it drops again or stops. All moves
 * share the single animator field and cancel it first, and each one swaps the Lottie clip through
 * loadAnimation.
 */
package unnamed

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.text.TextUtils
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.pet.PetAnimLottie
import java.io.File
import java.io.FileInputStream
import kotlin.math.abs

class PetMover(var petView: PetView2) {
    var position: Point2 = Point2(0, 0)
    /**
     * Holds the one animator driving the pet. Every move cancels it before replacing it, so a new
     * move stops the previous one mid-way and that move's arrival callback never fires.
     */
    var animator: ValueAnimator? = null
    /**
     * Filled lazily by getCachedLottieView. Once it is non-null it is reused, so a later change to
     * petView.lottieView is not picked up.
     */
    private var cachedLottieView: LottieAnimationView? = null

    /**
     * Starts a new motion cycle. Example: with sideSnapDistance 50, curX 30 snaps to a side. With
     * curX 400, borderWidth 1080 and petWidth 200, the right gap is 480, so the pet drops down.
     */
    fun moveRandomly() {
        // Too close to a side edge: snap to a side instead of dropping down
        if (petView.curX < PetMotionConfig.bounds.sideSnapDistance
            || petView.borderWidth - petView.curX - petView.petWidth < PetMotionConfig.bounds.sideSnapDistance
        ) {
            moveToNearestSide()
            return
        }
        moveDown()
    }

    private fun moveToNearestSide() {
        animator?.cancel()
        val fromX = petView.curX
        // The caller only gets here when one gap is below sideSnapDistance. This picks 0 when the
        // left gap is small or the right gap is not; otherwise it picks the right edge.
        val toX = if (petView.curX < PetMotionConfig.bounds.sideSnapDistance
            || petView.borderWidth - petView.curX - petView.petWidth >= PetMotionConfig.bounds.sideSnapDistance) {
            0
        } else {
            petView.borderWidth - petView.petWidth
        }
        animator = ValueAnimator.ofInt(fromX, toX).apply {
            duration = 300
            addUpdateListener { anim ->
                val value = anim.animatedValue as Int
                petView.setPosition(value, petView.curY)
                // ofInt reports the exact end value on its final frame, so this fires on arrival.
                // showLeftIdle then cancels the animator and chains no further move.
                if (value == toX) {
                    showLeftIdle()
                }
            }
            start()
        }
    }

    fun moveDown() {
        animator?.cancel()
        loadAnimation(PetAnimLottie.DOWN_ANIM)
        val fromY = petView.curY
        val framePadding = PetMotionConfig.bounds.bottomOffset
        // The bottom target keeps bottomOffset between the pet and the lower border.
        val toY = petView.borderHeight - petView.petHeight - framePadding
        animator = ValueAnimator.ofInt(fromY, toY).apply {
            // Uses one millisecond per pixel, so a 900 px drop takes 0.9 s.
            duration = abs(toY - fromY).toLong()
            addUpdateListener { anim ->
                val value = anim.animatedValue as Int
                petView.setPosition(petView.curX, value)
                if (value == toY) {
                    moveAwayFromCenter()
                }
            }
            start()
        }
    }

    private fun moveAwayFromCenter() {
        // Compares the left gap (curX) with the right gap and walks toward the larger one.
        // Example: borderWidth 1080, petWidth 200 and curX 600 give a right gap of 280, so the pet
        // walks left to 0.
        if (petView.curX > petView.borderWidth - petView.curX - petView.petWidth ) {
            moveLeft()
        } else {
            moveRight()
        }
    }

    private fun moveLeft() {
        animator?.cancel()
        loadAnimation(PetAnimLottie.LEFT_ANIM)
        // rotationY 0 shows the clip unmirrored for leftward motion; the rightward, upward and
        // right-diagonal moves use 180 to mirror it.
        getCachedLottieView()?.rotationY = 0f
        val fromX = petView.curX
        val toX = 0
        // Uses ten milliseconds per pixel, so from curX 500 the walk to 0 lasts 5000 ms.
        val duration = 10 * (abs(fromX - toX))

        animator = ValueAnimator.ofInt(fromX, toX ).apply {
            this.duration = duration.toLong()
            addUpdateListener { anim ->
                val value = anim.animatedValue as Int
                petView.setPosition(value, petView.curY)
                if (value == toX) {
                    chooseFromLeftEdge()
                }
            }
            start()
        }
    }

    private fun moveRight() {
        animator?.cancel()
        loadAnimation(PetAnimLottie.RIGHT_ANIM)
        getCachedLottieView()?.rotationY = 180f
        val fromX = petView.curX
        // This right-edge position keeps the whole pet width inside the border.
        val toX = petView.borderWidth - petView.petWidth
        val duration = 10 * (abs(toX - fromX))

        animator = ValueAnimator.ofInt(fromX, toX).apply {
            this.duration = duration.toLong()
            addUpdateListener { anim ->
                val value = anim.animatedValue as Int
                petView.setPosition(value, petView.curY)
                if (value == toX) {
                    // Arrived at right; evaluate next move
                    chooseFromRightEdge()
                }
            }
            start()
        }
    }

    private fun moveUp() {
        animator?.cancel()
        loadAnimation(PetAnimLottie.UP_ANIM)
        getCachedLottieView()?.rotationY = 180f
        val fromY = petView.curY
        val framePadding = PetMotionConfig.bounds.topOffset
        // The top target is topOffset rather than 0.
        val toY = framePadding
        val duration = 10 * abs(toY - fromY)
        animator = ValueAnimator.ofInt(fromY, toY).apply {
            this.duration = duration.toLong()
            addUpdateListener { anim ->
                val value = anim.animatedValue as Int
                petView.setPosition(petView.curX, value)
                if (value == toY) {
                    // Arrived at top; evaluate next move
                    chooseNextAfterArrival()
                }
            }
            start()
        }
    }

    private fun moveDiagonalRight() {
        animator?.cancel()
        loadAnimation(PetAnimLottie.UP_ANIM)
        getCachedLottieView()?.rotationY = 180f
        val start = Point2(petView.curX, petView.curY)
        val end = Point2(petView.borderWidth - petView.petWidth, getRandomWithBuffer())
        animator = ValueAnimator.ofObject(
            TypeEvaluator<Point2> { p, startValue, endValue ->
                val stage1EndPointX = 0.2f
                // X covers the whole horizontal distance in the first 20% of progress, because p *
                // 5 reaches 1 at p = 0.2, and then holds at end.x. Example: start.x 300, end.x 880
                // and p 0.1 give 590.
                val newX = if (p >= 0 && p < stage1EndPointX) {
                    start.x + (end.x - start.x) * p * 5
                } else {
                    end.x
                }
                val y = endValue.y - startValue.y
                // Y moves linearly over the full progress by the absolute vertical distance and
                // always subtracts from start.y, so it lands on end.y when the target lies above
                // the start.
                val newY = start.y - abs(y * p)
                Point2(newX.toInt(), newY.toInt())
            },
            start,
            end
        ).apply {
            // A random duration of 4 to 6 seconds varies the speed of each climb.
            duration = (4000..6000).random().toLong()
            addUpdateListener { anim ->
                val point = anim.animatedValue as Point2
                petView.setPosition(point.x, point.y)
                // Arrival is checked on Y only, since X already reaches end.x at 20% progress.
                if (point.y == end.y) {
                    // Target height reached; evaluate next move
                    chooseNextAfterArrival()
                }
            }
            start()
        }
    }

    private fun moveDiagonalLeft() {
        animator?.cancel()
        loadAnimation(PetAnimLottie.UP_ANIM)
        getCachedLottieView()?.rotationY = 0f
        val start = Point2(petView.curX, petView.curY)
        val end = Point2(0, getRandomWithBuffer())
        animator = ValueAnimator.ofObject(
            TypeEvaluator<Point2> { p, startValue, endValue ->
                val stage1EndPointX = 0.2f
                val xRight = start.x
                val newX = if (p >= 0 && p < stage1EndPointX) {
                    // Mirrors moveDiagonalRight: X shrinks linearly from start.x to 0 over the
                    // first 20% of progress (start.x 400 at p 0.1 gives 200) and then stays at 0.
                    xRight - xRight * p * 5
                } else {
                    0f
                }
                val y = endValue.y - startValue.y
                val newY = start.y - abs(y * p)
                Point2(newX.toInt(), newY.toInt())
            },
            start,
            end
        ).apply {
            duration = (4000..6000).random().toLong()
            addUpdateListener { anim ->
                val point = anim.animatedValue as Point2
                petView.setPosition(point.x, point.y)
                if (point.y == end.y) {
                    // Target height reached; evaluate next move
                    chooseNextAfterArrival()
                }
            }
            start()
        }
    }

    /**
     * Runs when the pet reaches the left edge, with equal odds of climbing diagonally or walking
     * back to the right.
     */
    private fun chooseFromLeftEdge() {
        when ((1..2).random()) {
            1 -> moveDiagonalLeft()
            2 -> moveRight()
        }
    }

    private fun chooseFromRightEdge() {
        when ((1..2).random()) {
            1 -> moveDiagonalRight()
            2 -> moveLeft()
        }
    }

    /**
     * Two of three outcomes drop the pet again. The third cancels the animator and leaves the pet
     * in place until moveRandomly is called.
     */
    private fun chooseNextAfterArrival() {
        when ((1..3).random()) {
            1 -> moveDown()
            2 -> moveDown()
            3 -> stopAnimation()
        }
    }

    /**
     * Ends a side snap by switching to the left clip and cancelling the animator, which leaves the
     * pet at the snapped edge.
     */
    private fun showLeftIdle() {
        loadAnimation(PetAnimLottie.LEFT_ANIM)
        animator?.cancel()
    }

    private fun stopAnimation() {
        animator?.cancel()
    }

    private fun getCachedLottieView(): LottieAnimationView? {
        if (cachedLottieView == null) {
            cachedLottieView = petView.lottieView
        }
        return cachedLottieView
    }

    /**
     * Picks a Y from topOffset up to two thirds of the way down. Example: topOffset 100,
     * borderHeight 2000 and petHeight 200 give upper 1800 and lastTwoThirds 1234, so the result
     * lies in 100..1234. If that range is empty or a single point, it returns topOffset.
     */
    private fun getRandomWithBuffer(): Int {
        val lower = PetMotionConfig.bounds.topOffset
        val upper = petView.borderHeight - petView.petHeight
        val lastTwoThirds = upper - ((upper - lower) / 3)
        if (lower < lastTwoThirds) {
            return (lower..lastTwoThirds).random()
        }
        return lower
    }

    private fun loadAnimation(state: PetAnimLottie) {
        val anim = petView.toAnimationName(state)
        // A null or empty name leaves the current clip playing.
        if (TextUtils.isEmpty(anim)) return
        val file = File(anim)
        if (!file.exists()) {
            // A missing file is logged with its path and also leaves the current clip untouched.
            Tag.infoTag(EncodedText.decode("yJ+V0Lid0buZ0KWW2YKY1Iqw1Ym61ICp0KuZFRRBUENZFxE=") + anim)
            return
        }
        getCachedLottieView()?.cancelAnimation()
        // The absolute path serves as Lottie's cache key for the composition read from the stream.
        getCachedLottieView()?.setAnimation(FileInputStream(file), file.absolutePath)
        getCachedLottieView()?.playAnimation()
    }

}
