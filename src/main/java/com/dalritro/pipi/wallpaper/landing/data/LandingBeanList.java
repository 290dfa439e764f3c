package com.dalritro.pipi.wallpaper.landing.data;

import androidx.annotation.Keep;

import com.dalritro.pipi.wallpaper.home.bean.LandingBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 落地壁纸预览页要翻看的列表及当前位置，随 Intent 传递
 */
@Keep
public class LandingBeanList implements Serializable {

    private ArrayList<LandingBean> listData = new ArrayList<>();
    /**
     * Not checked against the list size here. Readers must clamp it.
     */
    private int position;

    public ArrayList<LandingBean> getListData() {
        return listData;
    }

    public void setListData(ArrayList<LandingBean> listData) {
        // Null becomes an empty list, so values set here never leave getListData or getSize with
        // null.
        this.listData = listData == null ? new ArrayList<>() : listData;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSize() {
        return listData.size();
    }
}
