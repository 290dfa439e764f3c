package unnamed

/** The app's distribution channel, as the application was started with it (see [AppHolder]). */
object ChannelInfo {

    /**
     * Returns the object itself, for Java callers that go through getInstance().
     */
    @JvmStatic
    val instance: ChannelInfo
        get() = this

    /**
     * Read from AppHolder on every call; nothing is cached here.
     */
    @JvmStatic
    fun getChannel(): String = AppHolder.getChannelId()

    @JvmStatic
    val channelId: String
        /**
         * Java callers see this getter as channelIdValue().
         */
        @JvmName("channelIdValue") get() = getChannel()

    /** Whether the channel is one whose store limits what the app may offer: the app's review channels. */
    @JvmStatic
    fun isLimitedChannel(): Boolean = getChannel() in LIMITED_CHANNELS

    /** Kept by the channel list of the build; this build names none. */
    private val LIMITED_CHANNELS: Set<String> = emptySet()
}

/** The channel under the name that the detail page uses. */
object ChannelManager {
    /**
     * Always the same value as ChannelInfo.getChannel().
     */
    @JvmStatic
    fun getChannelId(): String = ChannelInfo.getChannel()
}
