package unnamed

/** Another name of [StringDecoder]: hidden strings pass through it unchanged. */
typealias EncodedText = StringDecoder
