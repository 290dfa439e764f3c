package com.dalritro.pipi.wallpaper.gravity.core3;

import androidx.annotation.Keep;

import com.dalritro.pipi.wallpaper.home.bean.GravityBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 重力壁纸预览页要翻看的列表及当前位置，随 Intent 传递
 */
@Keep
public class GravityBeanList implements Serializable {

    private ArrayList<GravityBean> listData = new ArrayList<>();
    private int position;

    public ArrayList<GravityBean> getListData() {
        return listData;
    }

    public void setListData(ArrayList<GravityBean> listData) {
        // null becomes an empty list, so getListData and getSize never see null.
        this.listData = listData == null ? new ArrayList<>() : listData;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // The position is not range-checked here; GravityPreviewActivity clamps it when opening.
        this.position = position;
    }

    public int getSize() {
        return listData.size();
    }
}
