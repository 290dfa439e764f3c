package unnamed

/** 可被执行的一步；缺省什么也不做 */
interface Executable {
    /**
     * A no-op by default, so implementers override it only when there is work.
     */
    fun execute() {}
}
