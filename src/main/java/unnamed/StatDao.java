package unnamed;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.List;

public interface StatDao {

    default List<Stat> getAll() {
        // The default returns null, so callers of getAll() must null-check.
        return null;
    }

    default int getCount() {
        return 0;
    }

    default void clear() {
        
    }

    default void deleteByIdsFiltered(List<String> sessionIds) {
        
    }

    default void deleteByIds(List<String> sessionIds) {
        
    }

    default void deleteByKeys(List<String> keys) {
        
    }

    default void insertAll(List<Stat> datas) {
        
    }

    default void insert(Stat data) {
        
    }

    default void removeOld() {
        
    }

    /**
     * The methods from here down only forward to a base method. Implementations override the base
     * method to change them.
     */
    default int count() {
        return getCount();
    }

    default void deleteBySessionIds(List<String> sessionIds) {
        deleteByIds(sessionIds);
    }

    default void prune() {
        removeOld();
    }

    default List<Stat> queryPending() {
        return getAll();
    }

    default void resetAll() {
        clear();
    }

    default void updateFromList(List<String> keys) {
        deleteByKeys(keys);
    }
}
