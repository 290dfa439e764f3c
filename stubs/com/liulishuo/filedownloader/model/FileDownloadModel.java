// Stand-in for com.liulishuo.filedownloader.model.FileDownloadModel (FileDownloader): one download's stored record.
package com.liulishuo.filedownloader.model;

public class FileDownloadModel {
    private int id;
    private String url;
    private String path;
    private long soFar;
    private long total;
    private int connectionCount;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public long getSoFar() { return soFar; }
    public void setSoFar(long soFar) { this.soFar = soFar; }
    public long getTotal() { return total; }
    public void setTotal(long total) { this.total = total; }
    public int getConnectionCount() { return connectionCount; }
    public void setConnectionCount(int connectionCount) { this.connectionCount = connectionCount; }
}
