package unnamed

import com.blankj.utilcode.util.SDCardUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag

data class WallpaperSettings(var rowCount: Int = 0,
        var columnCount: Int = 0,
        var autoPlay: Boolean = false,
        var loop: Boolean = false,
        var muted: Boolean = false,
        var internalStorage: StorageStats = StorageStats(),
        var externalStorage: StorageStats = StorageStats()) {

    data class StorageStats(val totalSize: Long = 0, val availableSize: Long = 0) {
        fun getAvailablePercent() : Float {
            return availableSize.times(100F) / totalSize
        }

        fun getAvailablePercentInt() : Int {
            return getAvailablePercent().toInt()
        }

        fun getUsedPercent() : Float {
            return 100F - availableSize.times(100F) / totalSize

        }

        fun getUsedPercentInt() : Int {
            return getUsedPercent().toInt()
        }

        fun totalSize() : Long = totalSize

        fun availableSize() : Long = availableSize

        val total: Long get() = totalSize
        val used: Long get() = totalSize - availableSize
        val percentValue: Int get() = getUsedPercentInt()
        val progressValue: Float get() = getUsedPercent()

        override fun toString() : String {
            return StringDecoder.decode("") + totalSize +
                StringDecoder.decode("") + availableSize + ")"
        }
    }

    // Battery level in percent (rowCount), screen brightness in percent (columnCount), WiFi on (autoPlay),
    // mobile data connected (loop), Bluetooth on (muted), as DeviceStatusMonitor fills them
    val usedRowCountValue: Int get() = rowCount
    val batteryLevelValue: Int get() = rowCount
    val columnCountValue: Int get() = columnCount
    val brightness: Int get() = columnCount
    val reservedStorageValue: Int get() = columnCount
    val isAutoPlayValue: Boolean get() = autoPlay
    val isLoop: Boolean get() = loop
    val isMutedValue: Boolean get() = muted
    val internalStorageValue: StorageStats get() = internalStorage
    val externalStorageValue: StorageStats get() = externalStorage
    val usedStorageValue: StorageStats get() = externalStorage

    fun setMobileDataConnected(connected: Boolean) = setLoopLogged(connected)

    fun setAutoPlayLogged(state: Boolean) {
        autoPlay = state
        Tag.infoTag(StringDecoder.decode("") + state,
            StringDecoder.decode(""))
    }

    fun setColumnCountLogged(columnCount: Int) {
        this.columnCount = columnCount
        Tag.infoTag(StringDecoder.decode("") + columnCount,
            StringDecoder.decode(""))
    }

    fun setMutedLogged(state: Boolean) {
        muted = state
        Tag.infoTag(StringDecoder.decode("") + state,
            StringDecoder.decode(""))
    }

    fun setLoopLogged(state: Boolean) {
        loop = state
        Tag.infoTag(StringDecoder.decode("") + state,
            StringDecoder.decode(""))
    }

    fun updateStorageInfo(rowCount: Int) {
        this.rowCount = rowCount

        var totalSize = 0L
        var availableSize = 0L

        val storageInfos = SDCardUtils.getSDCardInfo()
        for (item in storageInfos) {
            totalSize += item.totalSize
            availableSize += item.availableSize
        }
        // Fall back to placeholder sizes when no card reports a size
        if (storageInfos.isEmpty() || totalSize == 0L) {
            totalSize = 100L
            availableSize = 50L
        }

        internalStorage = StorageStats(totalSize, availableSize)
        val app = MainApplication.currentApp.applicationContext
        externalStorage =
            StorageStats(StorageUtils2.totalStorage(app), StorageUtils2.availableStorage(app))
        Tag.infoTag(StringDecoder.decode("") + rowCount +
            StringDecoder.decode("") + internalStorage +
            StringDecoder.decode("") + externalStorage,
            StringDecoder.decode(""))
    }

    override fun toString() : String {
        return StringDecoder.decode("") + rowCount +
            StringDecoder.decode("") + columnCount +
            StringDecoder.decode("") + autoPlay +
            StringDecoder.decode("") + loop +
            StringDecoder.decode("") + muted +
            StringDecoder.decode("") + internalStorage +
            StringDecoder.decode("") + externalStorage + ")"
    }
}
