package unnamed

/**
 * The answer of a sign-in: [version] 0 means success, [label] tells the failure; on success the
 * [payload] holds the user's avatar ([Link.path]) and nickname ([Link.host]). Stored as JSON.
 */
class Document {
    var version: Int = 0
    var label: String? = null
    var title: String? = null
    var author: String? = null
    var payload: Link? = null

    class Link {
        var host: String? = null
        var path: String? = null

        override fun toString(): String = "Link(host=$host, path=$path)"
    }

    /**
     * Prints the payload through Link.toString, so nested values show instead of an object hash.
     */
    override fun toString(): String = "Document(version=$version, label=$label, title=$title, author=$author, payload=$payload)"
}
