package unnamed;

import android.content.Context;

/**
 * 计数服务：还在排队、未发出的上报条数与已发出的条数
 */
public interface CounterService {

    /**
     * The count is read through the given context on each call.
     */
    int getPendingCount(Context context);

    int getSentCount(Context context);
}
