package unnamed

/** One cell of the text locker grid: its centre, radius and the text drawn in it. */
class LockCell {
    /**
     * All values start at zero and empty text; callers set them.
     */
    var centerX = 0f
    var centerY = 0f
    var radius = 0f
    var text = ""
}
