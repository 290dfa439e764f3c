// Stand-in for the maker SDK's com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig: one ad platform's keys.
package com.yao.guang.adcore.ad.loader.config;

public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public int bidType;
}
