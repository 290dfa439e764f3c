package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.qq.e.comm.managers.GDTAdSdk;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BidSdkClient extends AbstractBidder {

    private BidSdkClient() {
        super(SdkFacade.getContext());
    }

    @WorkerThread
    public void requestBid(
            String sdkToken,
            String channelHost,
            String clientId,
            String deviceId,
            String dispatchParam,
            BidCallback<GDTS2SBiddingBean.Resp> callback
    ) {
        // 根据配置选择请求方式
        final boolean useJsonRequest;
        if (SdkFacade.getSdkVersionCode() >= 30500) {
            useJsonRequest = AdPositionConfigManager.getInstance().isAllowedIgnoreCase(StringDecoder.decode(""));
        } else {
            useJsonRequest = AdPositionConfigManager.getInstance().isDefaultEnabled();
        }
        if (useJsonRequest) {
            requestBidInternal(sdkToken, channelHost, clientId, deviceId, callback);
        } else {
            requestBidWithSdk(sdkToken, channelHost, clientId, dispatchParam, callback);
        }
    }

    // 以 JSON 形式发送出价请求
    private void requestBidInternal(
            String sdkToken,
            String channelHost,
            String clientId,
            String deviceId,
            BidCallback<GDTS2SBiddingBean.Resp> callback
    ) {
        //构建Request对象
        BidRequest req = new BidRequest();
        req.sessionId = AdStatsReporter.getSessionId();

        BidRequest.Imp imp = new BidRequest.Imp();
        imp.id = AdStatsReporter.getSessionId();
        imp.bidfloorcur = StringDecoder.decode("");
        BidRequest.Imp.VideoInfo video = new BidRequest.Imp.VideoInfo();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        imp.video = video;

        imp.tagid = channelHost;

        List<BidRequest.Imp> imps = new ArrayList<>();
        imps.add(imp);
        req.imps = imps;

        BidRequest.AppInfo app = new BidRequest.AppInfo();
        app.id = sdkToken;
        app.bundle = AppUtils.getAppPackageName();
        app.name = getAppName(SdkFacade.getContext());

        req.app = app;

        BidRequest.DeviceInfo device = new BidRequest.DeviceInfo();
        device.ua = ConnectivityUtils.getUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        device.connectionType = getNetworkConnectionType();
        device.ifaHash = HashHelper.hash(device.imei = ConnectivityUtils.getImei(SdkFacade.getContext()));
        device.oaid = deviceId;
        device.os = StringDecoder.decode("");
        device.devicetype = StringDecoder.decode("");
        device.language = StringDecoder.decode("");
        device.osv = Build.VERSION.RELEASE;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;

        BidRequest.DeviceInfo.GeoInfo geo = new BidRequest.DeviceInfo.GeoInfo();
        geo.country = StringDecoder.decode("");
        device.geo = geo;

        BidRequest.DeviceInfo.DeviceExtInfo devExt = new BidRequest.DeviceInfo.DeviceExtInfo();
        devExt.oaid = SdkFacade.getParamStore().getOaid();
        devExt.androidId = DeviceInfoProvider.getDeviceId(SdkFacade.getContext());
        device.ext = devExt;
        req.device = device;

        BidRequest.SdkInfoWrapper si = new BidRequest.SdkInfoWrapper();
        si.id = clientId;
        si.wxInstalled = isWxInstalled();
        si.sdkVersion = getSdkVersion();
        si.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(channelHost);
        req.sdkInfo = si;

        final String otherUrl = StringDecoder.decode("");

        try {
            JSONObject params = new JSONObject(JSON.toJSONString(req));
            NetworkClient.create(SdkFacade.getContext())
                    .prepare()
                    .attach()
                    .newRequest()
                    .setUrl(otherUrl)
                    .setMethod(1)
                    .setBody(params)
                    .setOnSuccess(response -> {
                        try {
                            // 安全解析JSON响应
                            GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder()
                                    .setId(response.optString(StringDecoder.decode(""), ""))
                                    .setBidid(response.optString(StringDecoder.decode(""), ""))
                                    .setCur(response.optString(StringDecoder.decode(""), ""))
                                    .setToken(response.optString(StringDecoder.decode(""), ""))
                                    .setNbr(response.optString(StringDecoder.decode(""), ""));

                            JSONArray seatbidArray = response.optJSONArray(StringDecoder.decode(""));
                            if (seatbidArray != null && seatbidArray.length() > 0) {
                                for (int i = 0; i < seatbidArray.length(); i++) {
                                    JSONObject seatbidJson = seatbidArray.optJSONObject(i);
                                    if (seatbidJson != null) {
                                        GDTS2SBiddingBean.SeatBid.Builder seatbidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                                .setSeat(seatbidJson.optString(StringDecoder.decode(""), ""));

                                        JSONArray bidArray = seatbidJson.optJSONArray(StringDecoder.decode(""));
                                        if (bidArray != null && bidArray.length() > 0) {
                                            for (int j = 0; j < bidArray.length(); j++) {
                                                JSONObject bidJson = bidArray.optJSONObject(j);
                                                if (bidJson != null) {
                                                    GDTS2SBiddingBean.Bid bid = GDTS2SBiddingBean.Bid.newBuilder()
                                                            .setPrice(Double.parseDouble(bidJson.optString(StringDecoder.decode(""), StringDecoder.decode(""))))
                                                            .setLurl(bidJson.optString(StringDecoder.decode(""), ""))
                                                            .setNurl(bidJson.optString(StringDecoder.decode(""), ""))
                                                            .setId(bidJson.optString(StringDecoder.decode(""), ""))
                                                            .setImpid(bidJson.optString(StringDecoder.decode(""), ""))
                                                            .setCid(bidJson.optString(StringDecoder.decode(""), ""))
                                                            .setCrid(bidJson.optString(StringDecoder.decode(""), ""))
                                                            .setBundle(bidJson.optString(StringDecoder.decode(""), ""))
                                                            .setH(bidJson.optInt(StringDecoder.decode(""), req.device.height))
                                                            .setW(bidJson.optInt(StringDecoder.decode(""), req.device.width))
                                                            .build();
                                                    seatbidBuilder.addBid(bid);
                                                }
                                            }
                                        }
                                        respBuilder.addSeatbid(seatbidBuilder.build());
                                    }
                                }
                            }
                            callback.onSuccess(respBuilder.build());
                        } catch (Exception e) {
                            callback.onFail(e.getMessage());
                        }
                    })
                    .setOnError(error -> callback.onFail(error == null ? StringDecoder.decode("") : error.getMessage()))
                    .build()
                    .start();
        } catch (Exception e) {
            callback.onFail(e.getMessage());
        }
    }

    // 以 protobuf 形式发送出价请求
    private void requestBidWithSdk(
            String sdkToken,
            String channelHost,
            String clientId,
            String dispatchParam,
            BidCallback<GDTS2SBiddingBean.Resp> callback
    ) {
        int connectionType = getNetworkConnectionType();
        final GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(Codec.encode(clientId))
                .setWxInstalled(isWxInstalled())
                .setOpensdkVer(getSdkVersion())
                .setSdkInfo(GDTAdSdk.getGDTAdManger().getSDKInfo(channelHost))
                .build();

        final GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(Codec.encode(sdkToken))
                .setBundle(Codec.encode(AppUtils.getAppPackageName()))
                .setName(Codec.encode(getAppName(SdkFacade.getContext())))
                .build();

        final GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(""))
                .setTagid(Codec.encode(channelHost))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();

        final GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(Codec.encode(ConnectivityUtils.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(Codec.encode(ConnectivityUtils.getImei(SdkFacade.getContext())))
                .setMake(Codec.encode(Build.MANUFACTURER))
                .setModel(Codec.encode(Build.MODEL))
                .setOsv(Codec.encode(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(""))
                .setDevicetype(StringDecoder.decode(""))
                .setLanguage(StringDecoder.decode(""))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringDecoder.decode(""))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(Codec.encode(SdkFacade.getParamStore().getOaid()))
                        .setAndroidId(Codec.encode(DeviceInfoProvider.getDeviceId(SdkFacade.getContext())))
                        .build())
                .build();

        final GDTS2SBiddingBean.Req req = GDTS2SBiddingBean.Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp)
                .setSessionId(Codec.encode(dispatchParam))
                .setDevice(device)
                .build();

        final String targetUrl = DeviceInfoProvider.buildSignature(DeviceInfoProvider.getServerHost(), StringDecoder.decode(""), StringDecoder.decode(""));
        ProtoRequest.builderFor(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequest(req)
                .setUrl(targetUrl)
                .setMethod(1)
                .setOnSuccess(resp -> {
                    if (AdLogger.isDebugEnabled()) {
                        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(resp));
                    }
                    callback.onSuccess(resp);
                })
                .setOnError(error -> callback.onFail(error.getMessage()))
                .build()
                .start();
    }

    private String getAppName(Context context) {
        String appName = "";
        try {
            appName = AppUtils.getAppName();
        } catch (Exception ignore) {

        }
        try {
            if (TextUtils.isEmpty(appName)) {
                appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            }
        } catch (Exception ignored) {

        }
        return appName;
    }

    private int getNetworkConnectionType() {
        int networkType = 0;
        try {
            NetworkUtils.NetworkType networkType2 = NetworkUtils.getNetworkType();
            if (networkType2 == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                networkType = 1;
            } else if (networkType2 == NetworkUtils.NetworkType.NETWORK_WIFI) {
                networkType = 2;
            } else if (networkType2 == NetworkUtils.NetworkType.NETWORK_2G) {
                networkType = 4;
            } else if (networkType2 == NetworkUtils.NetworkType.NETWORK_3G) {
                networkType = 5;
            } else if (networkType2 == NetworkUtils.NetworkType.NETWORK_4G) {
                networkType = 6;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkType;
    }

    public static boolean isWxInstalled() {
        return isAppInstalled(wxPackageName);
    }

    public static boolean isAppInstalled(String pkgname) {
        if (TextUtils.isEmpty(pkgname)) {
            return false;
        }
        try {
            PackageInfo packageInfo = SdkFacade.getContext().getPackageManager().getPackageInfo(pkgname, 256);
            if (packageInfo != null) {
                return true;
            }
        } catch (Throwable t) {
            // nothing to do
        }
        return false;
    }

    private static final String wxPackageName = StringDecoder.decode("");

    public static BidSdkClient getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public String getPlatformName() {
        return null;
    }

    public static class InstanceHolder {
        private static final BidSdkClient INSTANCE = new BidSdkClient();

        private InstanceHolder() {
        }

        public static BidSdkClient getInstance() {
            return INSTANCE;
        }
    }

    private static final String targetClassName = StringDecoder.decode("");
    private static final String targetFieldName = StringDecoder.decode("");

    // 通过反射读取静态字段中的版本号，失败时返回空串
    public String getSdkVersion() {
        try {
            Class<?> targetClass = Class.forName(targetClassName);
            Field verNameField = targetClass.getDeclaredField(targetFieldName);
            verNameField.setAccessible(true);
            Object verNameObj = verNameField.get(targetClass);
            if (verNameObj != null) {
                return (String) verNameObj;
            }
        } catch (Throwable ignore) {
            // nothing to do
        }
        return "";
    }
}
