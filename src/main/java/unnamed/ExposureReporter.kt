package unnamed

/**
 * 把内容曝光上报到服务器
 */
object ExposureReporter {

    private const val CMD_EXPOSURE = "event/exposure"

    @JvmStatic
    fun report(record: ExposureRecord) {
        // The JSON is built at this call, so setter changes made after reporting are not sent.
        ApiRequestSender.post(CMD_EXPOSURE, record.toJson(), null)
    }
}
