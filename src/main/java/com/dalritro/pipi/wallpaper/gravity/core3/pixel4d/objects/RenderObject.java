package com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects;

import java.io.Serializable;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class RenderObject implements Serializable {

    public static final long serialVersionUID = 3741669080426329793L;
    public int depth;
    public boolean allowZoomAnimation;
    public boolean original;
    public String themeName = StringDecoder.decode("");
    public String themeDesc = StringDecoder.decode("");
    public String getFrom;
    public boolean fm;
    public float[] gyro;
    public String ex = null;
    public int mVersion;
    public boolean mb;

    public RenderObject(String ex) {
        allowZoomAnimation = true;
        gyro = new float[] { 0.4f, 0.2f, 0.05f };
        this.ex = ex;
    }

    public RenderObject() {
        allowZoomAnimation = true;
        gyro = new float[] { 0.4f, 0.2f, 0.05f };
    }

    public RenderObject(JSONObject json) {
        this.original = json.optBoolean(StringDecoder.decode(""));
        this.allowZoomAnimation = json.optBoolean(StringDecoder.decode(""));
        this.depth = json.optInt(StringDecoder.decode(""));
        this.ex = json.optString(StringDecoder.decode(""));
        this.fm = json.optBoolean(StringDecoder.decode(""));
        this.getFrom = json.optString(StringDecoder.decode(""));
        JSONArray ja = json.optJSONArray(StringDecoder.decode(""));
        int i;
        if (ja != null) {
            gyro = new float[ja.length()];
            int m = ja.length();
            for (i = 0; i < m; i++)
                gyro[i] = (float)ja.optDouble(i);
        }
        this.mVersion = json.optInt(StringDecoder.decode(""));
        this.mb = json.optBoolean(StringDecoder.decode(""));
        this.themeDesc = json.optString(StringDecoder.decode(""));
        this.themeName = json.optString(StringDecoder.decode(""));
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.themeName + '\'' +
                StringDecoder.decode("") + this.themeDesc + '\'' +
                StringDecoder.decode("") + this.getFrom + '\'' +
                StringDecoder.decode("") + this.allowZoomAnimation +
                StringDecoder.decode("") + Arrays.toString(this.gyro) +
                StringDecoder.decode("") + this.ex + '\'' +
                StringDecoder.decode("") + this.mVersion +
                StringDecoder.decode("") + this.mb +
                StringDecoder.decode("") + this.fm + '}';
    }
}
