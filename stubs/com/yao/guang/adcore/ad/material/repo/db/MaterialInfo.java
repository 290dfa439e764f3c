// Stand-in for the maker SDK's com.yao.guang.adcore.ad.material.repo.db.MaterialInfo: one stored ad material record (a table row).
package com.yao.guang.adcore.ad.material.repo.db;

public class MaterialInfo {
    public int id;
    public String sessionId;
    public String sourceId;
    public String requestId;
    public String placementId;
    public long insertTime;
    public long insertDayInYear;

    public String getRequestId() { return requestId; }
}
