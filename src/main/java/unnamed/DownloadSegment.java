package unnamed;

import java.util.List;

/**
 * 分段下载时的一段：起止位置与已下载的字节数
 */
public class DownloadSegment {

    public final int id;
    public final int index;
    public final long startOffset;
    public final long currentOffset;
    public final long endOffset;

    public DownloadSegment(int id, int index, long startOffset, long currentOffset, long endOffset) {
        this.id = id;
        this.index = index;
        this.startOffset = startOffset;
        this.currentOffset = currentOffset;
        this.endOffset = endOffset;
    }

    /**
     * Bytes fetched so far in this segment, e.g. start 1000 and current 1500 give 500.
     */
    public long getDownloaded() {
        return currentOffset - startOffset;
    }

    /** 各段已下载字节数之和 */
    public static long sumDownloaded(List<DownloadSegment> segments) {
        // A null list sums to 0, the same as an empty one.
        long sum = 0;
        if (segments != null) {
            for (DownloadSegment s : segments) {
                sum += s.getDownloaded();
            }
        }
        return sum;
    }
}
