package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.blankj.utilcode.util.GsonUtils

@Entity
data class ItemRecord(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var code: String = "",
    var name: String = "",
    var category: String = "",
    var config: String = "",
    var vipStatus: Int = 2,
    var status: Int = 0
) : ExecBean {

    override fun getExecId(): String = code

    /** The widget's type code, as the widget views read it. */
    var itemCode: String
        @JvmName("itemCodeValue") get() = code
        @JvmName("itemCodeSet") set(value) { code = value }

    /** The widget's name, as the widget beans set it. */
    var itemName: String
        @JvmName("itemNameValue") get() = name
        @JvmName("itemNameSet") set(value) { name = value }

    fun getItemCode(): String = code

    fun getItemName(): String = name

    /** The row of these settings, as the placed widgets refer to it. */
    val rowId: Int
        get() = id
    override fun getExecVipFeatures(): Int = vipStatus

    fun hasConfig(): Boolean = config != StringDecoder.decode("")

    fun <T> parseConfig(c: Class<T>): T? {
        return try {
            GsonUtils.fromJson(config, c)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> storeConfig(o: T) {
        this.config = GsonUtils.toJson(o)
    }

    object SizeLevels {
        const val levelZero = 0
        const val levelOne = 1
        const val levelTwo = 2
    }

    object ConfigKeys {
        @JvmField
        val keyFirst: String = StringDecoder.decode("")
        @JvmField
        val keySecond: String = StringDecoder.decode("")
        @JvmField
        val keyThird: String = StringDecoder.decode("")
        @JvmField
        val keyFourth: String = StringDecoder.decode("")
        @JvmField
        val keyFifth: String = StringDecoder.decode("")
        @JvmField
        val keySixth: String = StringDecoder.decode("")
        @JvmField
        val keySeventh: String = StringDecoder.decode("")
    }
}
