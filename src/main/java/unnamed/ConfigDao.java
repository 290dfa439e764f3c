package unnamed;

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
}
