package unnamed;

/**
 * 按记录键读出已记下的广告展示次数
 */
public class RecordCounter {

    private static final String STORE_ID = "ad_record_count";
    private static final RecordCounter INSTANCE = new RecordCounter();

    public static RecordCounter getInstance() {
        return INSTANCE;
    }

    public int getCount(String key) {
        // A null key reads as zero, and so does a key with no record.
        if (key == null) {
            return 0;
        }
        return MmkvManager.getMmkv(STORE_ID).decodeInt(key, 0);
    }
}
