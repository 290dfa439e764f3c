package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.Collections;
import java.util.List;

/**
 * 下载记录：由进行中的任务给出已下载与总字节数（单连接下载，没有分段）
 */
public class DownloadDatabase {

    /**
     * Builds the record from the live task in DownloadManager2; returns null when no task with
     * this id was registered.
     */
    public FileDownloadModel getModel(int id) {
        DownloadTask3 task = DownloadManager2.getInstance().getTask(id);
        if (task == null) {
            return null;
        }
        FileDownloadModel model = new FileDownloadModel();
        model.setId(id);
        model.setUrl(task.getUrl());
        model.setPath(task.getPath());
        model.setSoFar(task.getSoFarBytes());
        // An unknown length (contentLength -1) is stored as 0.
        model.setTotal(Math.max(0, task.getTotalBytes()));
        model.setConnectionCount(1);
        return model;
    }

    /**
     * Always empty: each task downloads over one connection, matching the connection count of 1.
     */
    public List<DownloadSegment> getSegments(int id) {
        return Collections.emptyList();
    }
}
