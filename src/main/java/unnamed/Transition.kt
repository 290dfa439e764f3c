package unnamed

/** How a loaded image is brought in; handed to [BitmapTarget.onResourceReady] (null: shown at once). */
interface Transition<R>

/** The same transition under the name that some adapters use. */
typealias ImageTransition<R> = Transition<R>
