// Stand-in for com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum (ByteDance UROI stats): its ad network names.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {
    private UROIAdEnum() {}

    public enum ADN { bytedance_pangle, gdt, kuaishou, baidu, other }
}
