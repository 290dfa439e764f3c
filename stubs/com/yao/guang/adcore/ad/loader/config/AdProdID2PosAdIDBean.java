// Stand-in for the maker SDK's com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean: a product id and its ad position id.
package com.yao.guang.adcore.ad.loader.config;

public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
