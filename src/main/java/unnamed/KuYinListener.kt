package unnamed

/** 酷音网页通过 JS 回传的事件：结果内容，或关闭页面 */
interface KuYinListener {
    /**
     * content is the result text as the page sends it.
     */
    fun onResult(content: String)

    /**
     * Asks the host to close the page.
     */
    fun close()
}
