package unnamed;

import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo;

/**
 * 设备用户信息（会员状态）更新的事件
 */
public class DeviceEvent {

    private final DevicesUserInfo userInfo;

    public DeviceEvent(DevicesUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public DevicesUserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Returns the same object as getUserInfo.
     */
    public DevicesUserInfo getDevicesUserInfo() {
        return userInfo;
    }
}
