// Stand-in for the maker SDK's com.yao.guang.adcore.global.AdSourceType: the kinds of ad a source serves.
package com.yao.guang.adcore.global;

public enum AdSourceType {
    ERROR, SPLASH, FEED, INTERACTION, REWARD_VIDEO, FULL_VIDEO
}
