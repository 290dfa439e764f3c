// Stand-in for com.sensorsdata.analytics.android.sdk.SAConfigOptions (SensorsData analytics): settings, kept and unused.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    private final String serverUrl;
    private boolean heatMap;
    private int autoTrackEventType;
    private boolean log;

    public SAConfigOptions(String serverUrl) { this.serverUrl = serverUrl; }

    public String getServerUrl() { return serverUrl; }

    public SAConfigOptions enableHeatMap(boolean enable) { heatMap = enable; return this; }

    public SAConfigOptions setAutoTrackEventType(int type) { autoTrackEventType = type; return this; }

    public SAConfigOptions enableLog(boolean enable) { log = enable; return this; }
}
