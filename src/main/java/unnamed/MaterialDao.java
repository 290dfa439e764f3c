package unnamed;

import com.yao.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.List;

public interface MaterialDao {

    /**
     * Every default returns null or zero, or does nothing; implementations override what they
     * store.
     */
    default List<MaterialInfo> getAll() {
        return null;
    }

    default List<MaterialInfo> listByDayInYear(int dayInYear) {
        return null;
    }

    default List<MaterialInfo> listBySessionId(String sessionId) {
        return null;
    }

    default int countBySessionId(String sessionId) {
        return 0;
    }

    default int countBySourceId(String sourceId) {
        return 0;
    }

    default int deleteById(int id) {
        return 0;
    }

    default void insertAll(List<MaterialInfo> materialInfo) {
        
    }

    default void insert(MaterialInfo materialInfo) {
        
    }
}
