package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 记下本次运行中已请求过的广告位类型与广告位，请求里据此标出是否首次
 */
public final class PositionTypeReporter {

    /**
     * Synchronized so that concurrent marks and checks stay consistent. Nothing is persisted, so
     * each new process starts empty.
     */
    private static final Set<Integer> reportedTypes = Collections.synchronizedSet(new HashSet<>());
    private static final Set<String> reportedPositions = Collections.synchronizedSet(new HashSet<>());

    private PositionTypeReporter() {
    }

    public static boolean isTypeReported(int positionType) {
        return reportedTypes.contains(positionType);
    }

    public static void markTypeReported(int positionType) {
        reportedTypes.add(positionType);
    }

    public static void report(int positionType) {
        markTypeReported(positionType);
    }

    public static boolean isPositionReported(String position) {
        // Null is never recorded, so it always reads as not reported.
        return position != null && reportedPositions.contains(position);
    }

    public static void markPositionReported(String position) {
        if (position != null) {
            reportedPositions.add(position);
        }
    }
}
