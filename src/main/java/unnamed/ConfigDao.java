package unnamed;

import java.util.Collections;
import java.util.List;

public class ConfigDao {

    public ItemRecord findById(int id) {
        return null;
    }

    public ItemRecord findEntryById(int id) {
        return null;
    }

    public ItemRecord findFirstByName(String itemName) {
        return null;
    }

    public List<ItemRecord> findByCategory(String category) {
        return null;
    }

    public List<ItemRecord> findByIds(List<String> codes) {
        return null;
    }

    public List<ItemRecord> findByName(String itemName) {
        return null;
    }

    public List<ItemRecord> getAll() {
        return null;
    }

    public int update(ItemRecord... items) {
        return 0;
    }

    public long insert(ItemRecord record) {
        return 0L;
    }

    public void deleteById(int id) {
        
    }

    public void updateNameById(int id, String itemName) {
        
    }

    public void updateItemCode(int id, String itemCode) {
        
    }

    /** The names the callers use for the lookups above. */
    public ItemRecord queryById(int id) {
        // Each of these aliases ends in one of the lookups above.
        return findById(id);
    }

    /**
     * A row id goes through the same lookup as an id.
     */
    public ItemRecord queryByRowId(int rowId) {
        return findById(rowId);
    }

    /**
     * Same lookup as queryByRowId.
     */
    public ItemRecord findByRowId(int rowId) {
        return findById(rowId);
    }

    /**
     * The record must not be null; only its id is used.
     */
    public ItemRecord findByRecord(ItemRecord record) {
        return findById(record.getId());
    }

    /**
     * Same result as findByName.
     */
    public List<ItemRecord> queryByName(String itemName) {
        return findByName(itemName);
    }

    /**
     * The single code is looked up as a one-element list.
     */
    public List<ItemRecord> getByCode(String code) {
        return findByIds(Collections.singletonList(code));
    }
}
