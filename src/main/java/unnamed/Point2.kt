package unnamed

/** A point in whole pixels. */
data class Point2(val x: Int, val y: Int)
