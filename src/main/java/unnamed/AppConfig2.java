package unnamed;

/**
 * 宿主应用向 SDK 提供的配置与能力（通过 ServiceLocator 取得）
 */
public interface AppConfig2 extends ContextProvider {

    /** 渠道号 */
    String getChannel();

    /** SDK 版本号 */
    int getSDKVersionCode();

    /** 运行模式，0 为正式 */
    int getMode();

    /** 是否处于禁止联网的状态（如未同意隐私协议） */
    boolean isBlocked();

    /** 是否为调试模式 */
    boolean isDebug();

    /** 指定的设备号，为空时按设备读取 */
    String getOverrideDeviceId();

    /** 读取已存设备号时用的命名空间 */
    String getDefaultKey();

    /** 是否不读取 IMEI */
    boolean isImeiDisabled();

    /** 上报一个事件 */
    void sendEvent(String eventName, org.json.JSONObject extra);

    /** 选择图片、音频时用的图片加载引擎 */
    static PickerImageEngine getEngine() {
        return PickerImageEngine.create();
    }
}
