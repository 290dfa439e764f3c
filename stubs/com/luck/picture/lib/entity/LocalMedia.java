// Stand-in for PictureSelector's LocalMedia: one picked file with its original, real, cropped and compressed paths.
package com.luck.picture.lib.entity;

import android.text.TextUtils;

public class LocalMedia {
    private String path;
    private String realPath;
    private String cutPath;
    private String compressPath;
    private String mimeType;
    private long id;
    private long size;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getRealPath() { return realPath; }
    public void setRealPath(String realPath) { this.realPath = realPath; }
    public String getCutPath() { return cutPath; }
    public void setCutPath(String cutPath) { this.cutPath = cutPath; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }

    /** The best file to use: cropped, else compressed, else real, else the original path. */
    public String getAvailablePath() {
        // PictureSelector ranks compressed above cropped and checks flags; this stub checks
        // non-empty paths.
        if (!TextUtils.isEmpty(cutPath)) return cutPath;
        if (!TextUtils.isEmpty(compressPath)) return compressPath;
        if (!TextUtils.isEmpty(realPath)) return realPath;
        return path;
    }
}
