package com.dalritro.pipi.wallpaper.make;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 制作壁纸时从相册选中的素材，随 Intent 传给制作页
 */
@Keep
public class MakeWallpaperParameters implements Serializable {

    /**
     * String fields start as "", but the setters accept null. It travels by Java serialization, so
     * field changes alter the serialized form.
     */
    private String id = "";
    private String path = "";
    private String name = "";
    private long size;
    private String mimeType = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
