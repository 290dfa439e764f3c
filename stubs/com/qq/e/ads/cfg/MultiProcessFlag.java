// Stand-in for com.qq.e.ads.cfg.MultiProcessFlag (Tencent GDT ad SDK): the multi-process switch.
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {
    private static boolean multiProcess;

    private MultiProcessFlag() {}

    public static void setMultiProcess(boolean value) { multiProcess = value; }

    public static boolean isMultiProcess() { return multiProcess; }
}
