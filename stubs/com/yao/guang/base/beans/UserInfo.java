// Stand-in for the maker SDK's com.yao.guang.base.beans.UserInfo: the signed-in user's record.
package com.yao.guang.base.beans;

public class UserInfo {
    private String userId;
    private String deviceId;
    private String currentCity;
    private long ctime;
    private long currentTimeStamp;
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private String aliUserId;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getCurrentCity() { return currentCity; }
    public void setCurrentCity(String currentCity) { this.currentCity = currentCity; }
    public long getCtime() { return ctime; }
    public void setCtime(long ctime) { this.ctime = ctime; }
    public long getCurrentTimeStamp() { return currentTimeStamp; }
    public void setCurrentTimeStamp(long currentTimeStamp) { this.currentTimeStamp = currentTimeStamp; }
    public boolean isBindWeixinFlag() { return bindWeixinFlag; }
    public void setBindWeixinFlag(boolean bindWeixinFlag) { this.bindWeixinFlag = bindWeixinFlag; }
    public boolean isBindAliFlag() { return bindAliFlag; }
    public void setBindAliFlag(boolean bindAliFlag) { this.bindAliFlag = bindAliFlag; }
    public String getAliUserId() { return aliUserId; }
    public void setAliUserId(String aliUserId) { this.aliUserId = aliUserId; }

    @Override
    public String toString() {
        return "UserInfo{userId=" + userId + ", deviceId=" + deviceId + ", ctime=" + ctime + "}";
    }
}
