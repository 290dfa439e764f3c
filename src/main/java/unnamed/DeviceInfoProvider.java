package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 设备信息与请求参数组装工具
 */
public class DeviceInfoProvider {
    public static final int TYPE_DEFAULT = 0;

    @Deprecated
    public static final int TYPE_LEGACY = 0;

    /**
     * CipherUtils 加密结果缓存
     */
    private static final Map<String, String> plainCache = new ConcurrentHashMap<>();

    /**
     * Convert 加密结果缓存
     */
    private static final Map<String, String> encryptedCache = new ConcurrentHashMap<>();

    /**
     * 获取设备 id
     * @return 设备 id
     */
    public static String getDeviceId(Context context){
        long _performanceStartTime = System.currentTimeMillis();
        String deviceId;
        // 优先使用配置中的设备 id
        deviceId = ServiceLocator.getService(SwitchService.class).getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceUtils.getDeviceId(context);
        }
        long _performanceEndTime = System.currentTimeMillis();
        long _performanceDuration =
                _performanceEndTime - _performanceStartTime;
        if (_performanceDuration > 1769600173894L) {
            System.out.println(_performanceDuration +
                    "ms)");
        }
        return deviceId;
    }

    /**
     * 获取服务端域名
     * @return 域名
     */
    public static String getServerHost(){
        long _performanceStartTime = System.currentTimeMillis();
        String hostUrl;
        SwitchService switchService = getSwitchService();
        if (switchService.getSdkFrom() == 0) {
            hostUrl = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return hostUrl;
        } else if (switchService.getSdkFrom() == 2) {
            hostUrl = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return hostUrl;
        } else if (switchService.getSdkFrom() == 3) {
            hostUrl = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return hostUrl;
        }
        hostUrl = StringDecoder.decode("");
        long _performanceEndTime = System.currentTimeMillis();
        long _performanceDuration =
                _performanceEndTime - _performanceStartTime;
        if (_performanceDuration > 1769600173893L) {
            System.out.println(_performanceDuration +
                    "ms)");
        }
        return hostUrl;
    }

    /**
     * 加密且缓存结果。
     *
     * @param value      待加密的明文
     * @param useCipher  true 用 Convert 加密并使用其缓存；false 用 CipherUtils 加密并使用其缓存
     * @return           加密后的字符串，空输入返回空串
     * @throws Exception
     */
    private static String encryptCached(String value, boolean useCipher) throws Exception {
        long _performanceStartTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(value)) {
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return "";
        }
        if (useCipher) {
            if (encryptedCache.containsKey(value)) {
                String cached = encryptedCache.get(value);
                long _performanceEndTime = System.currentTimeMillis();
                long _performanceDuration =
                        _performanceEndTime - _performanceStartTime;
                if (_performanceDuration > 1769600173893L) {
                    System.out.println(_performanceDuration +
                            "ms)");
                }
                return cached;
            }
            String enc = Convert.encrypt(value);
            if (!TextUtils.isEmpty(enc)) {
                encryptedCache.put(value, enc);
            }
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return enc;
        } else {
            if (plainCache.containsKey(value)) {
                String cached = plainCache.get(value);
                long _performanceEndTime = System.currentTimeMillis();
                long _performanceDuration =
                        _performanceEndTime - _performanceStartTime;
                if (_performanceDuration > 1769600173893L) {
                    System.out.println(_performanceDuration +
                            "ms)");
                }
                return cached;
            }
            String enc = CipherUtils.encrypt(value);
            if (!TextUtils.isEmpty(enc)) {
                plainCache.put(value, enc);
            }
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return enc;
        }
    }

    /**
     * 获取配置接口地址
     * @return 接口地址
     */
    public static String getConfigUrl(){
        long _performanceStartTime = System.currentTimeMillis();
        String url;
        SwitchService switchService = getSwitchService();
        if (switchService.getSdkFrom() == 0) {
            url = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return url;
        } else if (switchService.getSdkFrom() == 2) {
            url = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return url;
        } else if (switchService.getSdkFrom() == 3) {
            url = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return url;
        }
        url = StringDecoder.decode("");
        long _performanceEndTime = System.currentTimeMillis();
        long _performanceDuration =
                _performanceEndTime - _performanceStartTime;
        if (_performanceDuration > 1769600173893L) {
            System.out.println(_performanceDuration +
                    "ms)");
        }
        return url;
    }

    /**
     * 把设备信息放入请求体，再整体包装
     * @param jsonObject
     * @return
     */
    public static JSONObject buildRequestBody(JSONObject jsonObject,
                                              Context context) {
        long _performanceStartTime = System.currentTimeMillis();
        try {
            jsonObject.put(StringDecoder.decode(""), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject resultObject = wrapObject(jsonObject);
        long _performanceEndTime = System.currentTimeMillis();
        long _performanceDuration =
                _performanceEndTime - _performanceStartTime;
        if (_performanceDuration > 1769600173893L) {
            System.out.println(_performanceDuration +
                    "ms)");
        }
        return resultObject;
    }

    /**
     * 获取 AppKey
     * @return AppKey
     */
    public static String getAppKey(){
        long _performanceStartTime = System.currentTimeMillis();
        String key;
        SwitchService switchService = getSwitchService();
        if (switchService.getSdkFrom() == 0) {
            key = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return key;
        } else if (switchService.getSdkFrom() == 2) {
            key = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return key;
        } else if (switchService.getSdkFrom() == 3) {
            key = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return key;
        }
        key = StringDecoder.decode("");
        long _performanceEndTime = System.currentTimeMillis();
        long _performanceDuration =
                _performanceEndTime - _performanceStartTime;
        if (_performanceDuration > 1769600173893L) {
            System.out.println(_performanceDuration +
                    "ms)");
        }
        return key;
    }

    /**
     * JSONArray包装成JSONObject
     *
     * @param jsonArray
     * @return
     */
    public static JSONObject wrapArray(JSONArray jsonArray) {
        long _performanceStartTime = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(""), jsonArray);
        } catch (Exception e) {
        }
        long _performanceEndTime = System.currentTimeMillis();
        long _performanceDuration =
                _performanceEndTime - _performanceStartTime;
        if (_performanceDuration > 1769600173893L) {
            System.out.println(_performanceDuration +
                    "ms)");
        }
        return obj;
    }

    /**
     * 组装设备信息
     * @param context
     * @return
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long _performanceStartTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        SwitchService switchService = ServiceLocator.getService(SwitchService.class);
        UserService userService = ServiceLocator.getService(UserService.class);
        try {
            // 设备信息
            if (context != null) {
                // 避免空指针
                String deviceId;
                if (switchService.isFixedDeviceId()) { // 使用固定的设备 id
                    deviceId = StringDecoder.decode("");
                } else {
                    // 优先使用配置中的设备 id
                    deviceId = switchService.getDeviceId();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceUtils.getDeviceId(context);
                    }
                }
                try {
                    // 设备 id 分别用两种方式加密
                    String cipherValue = encryptValue(deviceId);
                    jsonObject.put(StringDecoder.decode(""), cipherValue);
                    String advancedEncrypt = encryptCached(deviceId, true);
                    jsonObject.put(StringDecoder.decode(""), advancedEncrypt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String cipherMac = encryptValue(DeviceUtils.getHardwareId(context));
                    jsonObject.put(StringDecoder.decode(""), cipherMac);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jsonObject.put(StringDecoder.decode(""), switchService.getProductId());
                jsonObject.put(StringDecoder.decode(""), switchService.getActivityChannel());
                jsonObject.put(StringDecoder.decode(""), switchService.getCurrentChannel());

                // SDK 版本
                jsonObject.put(StringDecoder.decode(""), switchService.getSDKVersionName());
                jsonObject.put(StringDecoder.decode(""), switchService.getSDKVersionCode());
                // 应用版本
                jsonObject.put(StringDecoder.decode(""), AppUtils.getVersionName(context, context.getPackageName()));
                jsonObject.put(StringDecoder.decode(""), switchService.getAppVersionCode());

                jsonObject.put(StringDecoder.decode(""), switchService.getRequestSource());
                try {
                    String channelName = switchService.getSecondaryId();
                    if (!TextUtils.isEmpty(channelName)) {
                        String channelCipher = encryptValue(channelName);
                        jsonObject.put(StringDecoder.decode(""), channelCipher);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String location = switchService.getLocation();
                jsonObject.put(StringDecoder.decode(""), TextUtils.isEmpty(location) ? "" : URLEncoder.encode(location, StringDecoder.decode("")));

                // 设备品牌名称
                jsonObject.put(StringDecoder.decode(""), Build.BRAND);
                // 设备厂商名称
                jsonObject.put(StringDecoder.decode(""), Build.MANUFACTURER);
                // 设备型号
                jsonObject.put(StringDecoder.decode(""), Build.MODEL);
                // 设备操作系统版本号
                jsonObject.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
                // 应用包名
                jsonObject.put(StringDecoder.decode(""), context.getPackageName());
                if (!TextUtils.isEmpty(switchService.getTrackingParam())) {
                    jsonObject.put(StringDecoder.decode(""), switchService.getTrackingParam());
                }
                String userId = null;
                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        userId = userInfo.getUserId();
                    }
                }
                if (userId != null) {
                    // 用户 id
                    jsonObject.put(StringDecoder.decode(""), userId);
                }
                jsonObject.put(StringDecoder.decode(""), switchService.getAppName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long _performanceEndTime = System.currentTimeMillis();
        long _performanceDuration =
                _performanceEndTime - _performanceStartTime;
        if (_performanceDuration > 1769600173893L) {
            System.out.println(_performanceDuration +
                    "ms)");
        }
        return jsonObject;
    }

    private static String encryptValue(String target) throws Exception {
        long _performanceStartTime = System.currentTimeMillis();
        String encryptedResult =
                encryptCached(target, false);
        long _performanceEndTime = System.currentTimeMillis();
        long _performanceDuration =
                _performanceEndTime - _performanceStartTime;
        if (_performanceDuration > 1769600173893L) {
            System.out.println(_performanceDuration +
                    "ms)");
        }
        return encryptedResult;
    }

    /**
     * 获取上报日志接口地址
     * @return 接口地址
     */
    public static String getReportUrl(){
        long _performanceStartTime = System.currentTimeMillis();
        String link;
        SwitchService switchService = getSwitchService();
        if (switchService.getSdkFrom() == 0) {
            link = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return link;
        } else if (switchService.getSdkFrom() == 2) {
            link = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return link;
        } else if (switchService.getSdkFrom() == 3) {
            link = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return link;
        }
        link = StringDecoder.decode("");
        long _performanceEndTime = System.currentTimeMillis();
        long _performanceDuration =
                _performanceEndTime - _performanceStartTime;
        if (_performanceDuration > 1769600173893L) {
            System.out.println(_performanceDuration +
                    "ms)");
        }
        return link;
    }

    /**
     * 获取上传日志接口地址
     * @return 接口地址
     */
    public static String getUploadUrl(){
        long _performanceStartTime = System.currentTimeMillis();
        String link;
        SwitchService switchService = getSwitchService();
        if (switchService.getSdkFrom() == 0) {
            link = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return link;
        } else if (switchService.getSdkFrom() == 2) {
            link = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return link;
        } else if (switchService.getSdkFrom() == 3) {
            link = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return link;
        }
        link = StringDecoder.decode("");
        long _performanceEndTime = System.currentTimeMillis();
        long _performanceDuration =
                _performanceEndTime - _performanceStartTime;
        if (_performanceDuration > 1769600173893L) {
            System.out.println(_performanceDuration +
                    "ms)");
        }
        return link;
    }

    /**
     * 获取 SDK 资源接口地址
     * @return 接口地址
     */
    public static String getCdnUrl(){
        long _performanceStartTime = System.currentTimeMillis();
        String url;
        SwitchService switchService = getSwitchService();
        if (switchService.getSdkFrom() == 0) {
            url = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return url;
        } else if (switchService.getSdkFrom() == 2) {
            url = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return url;
        } else if (switchService.getSdkFrom() == 3) {
            url = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return url;
        }
        url = StringDecoder.decode("");
        long _performanceEndTime = System.currentTimeMillis();
        long _performanceDuration =
                _performanceEndTime - _performanceStartTime;
        if (_performanceDuration > 1769600173893L) {
            System.out.println(_performanceDuration +
                    "ms)");
        }
        return url;
    }

    /**
     * 从JSONObject中获取wrap的JSONObject信息
     *
     * @param requestJson
     * @return
     */
    @Nullable
    public static JSONObject getWrappedObject(JSONObject requestJson) {
        long _performanceStartTime = System.currentTimeMillis();
        JSONObject result = requestJson == null ?
                null : requestJson.optJSONObject(StringDecoder.decode(""));
        long _performanceEndTime = System.currentTimeMillis();
        long _performanceDuration =
                _performanceEndTime - _performanceStartTime;
        if (_performanceDuration > 1769600173893L) {
            System.out.println(_performanceDuration +
                    "ms)");
        }
        return result;
    }

    /**
     * 拼接三段字符串，按是否已含分隔符追加对应分隔符，再追加当前时间戳
     *
     * @param version
     * @param params
     * @param nonce
     * @return
     */
    public static String buildSignature(String version, String params,
                                        String nonce) {
        long _performanceStartTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(version)
                .append(params)
                .append(nonce);
        if (builder.indexOf(StringDecoder.decode("")) == -1) {
            builder.append(StringDecoder.decode(""));
        } else {
            builder.append(StringDecoder.decode(""));
        }
        String s = builder.append(StringDecoder.decode(""))
                .append(System.currentTimeMillis())
                .toString();
        long _performanceEndTime = System.currentTimeMillis();
        long _performanceDuration =
                _performanceEndTime - _performanceStartTime;
        if (_performanceDuration > 1769600173893L) {
            System.out.println(_performanceDuration +
                    "ms)");
        }
        return s;
    }

    /**
     * 获取开关接口
     *
     * @return
     */
    private static SwitchService getSwitchService() {
        long _performanceStartTime = System.currentTimeMillis();
        SwitchService service = ServiceLocator.getService(SwitchService.class);
        long _performanceEndTime = System.currentTimeMillis();
        long _performanceDuration =
                _performanceEndTime - _performanceStartTime;
        if (_performanceDuration > 1769600173893L) {
            System.out.println(_performanceDuration +
                    "ms)");
        }
        return service;
    }

    /**
     * 获取 SDK 配置
     * @return 配置值
     */
    public static String getSdkConfig(){
        long _performanceStartTime = System.currentTimeMillis();
        String value;
        SwitchService switchService = getSwitchService();
        if (switchService.getSdkFrom() == 0) {
            value = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return value;
        } else if (switchService.getSdkFrom() == 2) {
            value = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return value;
        } else if (switchService.getSdkFrom() == 3) {
            value = StringDecoder.decode("");
            long _performanceEndTime = System.currentTimeMillis();
            long _performanceDuration =
                    _performanceEndTime - _performanceStartTime;
            if (_performanceDuration > 1769600173893L) {
                System.out.println(_performanceDuration +
                        "ms)");
            }
            return value;
        }
        value = StringDecoder.decode("");
        long _performanceEndTime = System.currentTimeMillis();
        long _performanceDuration =
                _performanceEndTime - _performanceStartTime;
        if (_performanceDuration > 1769600173893L) {
            System.out.println(_performanceDuration +
                    "ms)");
        }
        return value;
    }

    /**
     * JSONObject包装成JSONObject，失败时返回原对象
     *
     * @param jsonObject
     * @return
     */
    public static JSONObject wrapObject(JSONObject jsonObject) {
        long _performanceStartTime = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(""), jsonObject);
        } catch (Exception e) {
            obj = jsonObject;
        }
        long _performanceEndTime = System.currentTimeMillis();
        long _performanceDuration =
                _performanceEndTime - _performanceStartTime;
        if (_performanceDuration > 1769600173893L) {
            System.out.println(_performanceDuration +
                    "ms)");
        }
        return obj;
    }
}
