package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 按名字打开的 MMKV 存储
 */
public final class MmkvManager {

    private MmkvManager() {
    }

    public static MMKV getMmkv(String storeName) {
        return MMKV.mmkvWithID(storeName);
    }

    /**
     * open and getStore are getMmkv under other names; all three open the same store for a name.
     */
    public static MMKV open(String storeName) {
        return getMmkv(storeName);
    }

    public static MMKV getStore(String storeName) {
        return getMmkv(storeName);
    }
}
