// Stand-in for com.qq.e.comm.pi.AdData (Tencent GDT ad SDK): what an ad says of itself.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();
    String getECPMLevel();
}
