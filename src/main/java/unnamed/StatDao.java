package unnamed;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.List;

public interface StatDao {

    default List<Stat> getAll() {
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

    static Object count() {
        return null;
    }

    static void deleteBySessionIds(List<String> arg0) {
        
    }

    static void prune() {
        
    }

    static Object queryPending() {
        return null;
    }

    static void resetAll() {
        
    }

    static void updateFromList(List<String> arg0) {
        
    }
}
