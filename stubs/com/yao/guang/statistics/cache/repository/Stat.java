// Stand-in for the maker SDK's com.yao.guang.statistics.cache.repository.Stat: one cached statistics event (a table row).
package com.yao.guang.statistics.cache.repository;

public class Stat {
    public int id;
    public String sessionId;
    public String eventName;
    public String content;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;
}
