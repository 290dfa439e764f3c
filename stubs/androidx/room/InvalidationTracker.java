// Stand-in for androidx.room.InvalidationTracker: re-runs the queries behind live data after each write transaction.
package androidx.room;

import androidx.lifecycle.LiveData;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class InvalidationTracker {
    private static final Executor QUERY_EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "room-query");
        t.setDaemon(true);
        return t;
    });

    private final RoomDatabase database;
    private final Set<TrackingLiveData<?>> active = ConcurrentHashMap.newKeySet();
    private Runnable refreshRunnable = this::refresh;

    InvalidationTracker(RoomDatabase database) {
        this.database = database;
    }

    private void refresh() {
        for (TrackingLiveData<?> data : active) data.compute();
    }

    void refreshVersionsAsync() {
        if (!active.isEmpty()) QUERY_EXECUTOR.execute(refreshRunnable);
    }

    /**
     * This stub ignores tableNames and recomputes every active live data after any transaction;
     * Room refreshes only those whose tables changed.
     */
    public <T> LiveData<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return new TrackingLiveData<>(inTransaction, computeFunction);
    }

    private final class TrackingLiveData<T> extends LiveData<T> {
        private final boolean inTransaction;
        private final Callable<T> compute;

        TrackingLiveData(boolean inTransaction, Callable<T> compute) {
            this.inTransaction = inTransaction;
            this.compute = compute;
        }

        void compute() {
            try {
                T value;
                if (inTransaction) {
                    database.db().beginTransaction();
                    try {
                        value = compute.call();
                        database.db().setTransactionSuccessful();
                    } finally {
                        database.db().endTransaction();
                    }
                } else {
                    value = compute.call();
                }
                postValue(value);
            } catch (Exception e) {
                throw new RuntimeException("Exception while computing database live data.", e);
            }
        }

        @Override
        protected void onActive() {
            active.add(this);
            QUERY_EXECUTOR.execute(this::compute);
        }

        @Override
        protected void onInactive() {
            active.remove(this);
        }
    }
}
