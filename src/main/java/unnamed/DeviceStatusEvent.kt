package unnamed

/**
 * 设备状态（电量、网络、安装的应用等）变化的事件，带一批变化项
 */
class DeviceStatusEvent(actions: List<String> = emptyList()) {

    /**
     * Copied at construction, so later changes to the caller's list do not show here. Every getter
     * returns this one list.
     */
    private val actionList: List<String> = ArrayList(actions)

    val tags: List<String> get() = actionList
    val statuses: List<String> get() = actionList
    val statusList: List<String> get() = actionList
    val status: List<String> get() = actionList
    val changes: List<String> get() = actionList
    val events: List<String> get() = actionList

    fun getInstalledPackages(): List<String> = actionList

    fun getStatusKeys(): List<String> = actionList
}
