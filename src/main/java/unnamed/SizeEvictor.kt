package unnamed

/** How big the media cache may grow: the least recently used entries go first beyond [maxBytes]. */
class SizeEvictor(val maxBytes: Long)
