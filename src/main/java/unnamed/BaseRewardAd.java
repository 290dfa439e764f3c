package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseRewardAd extends AbstractAdSource {
    private static final String PRICE_MACRO = StringDecoder.decode("");
    private static final String INDEX_MACRO = StringDecoder.decode("");
    private static final String TOKEN_MACRO = StringDecoder.decode("");
    private static final String TIMES_MACRO = StringDecoder.decode("");
    public final int bidType = AdPositionConfigManager.getInstance().getBidType();
    public WeakReference<Activity> activityRef;

    public BaseRewardAd(Context context, AdRequest2 adRequest2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer adContainer, String str) {
        super(context, adRequest2, positionConfigItem, adListener, adContainer,str);
        getActivity();
    }

    public interface AdStatus {
        public static final int LOADED = 5;
        public static final int READY = 1;
        public static final int PENDING = 2;
        public static final int CACHED = 3;
        public static final int FAILED = -1;
        public static final int LOADING = 4;
    }

    // Static entry points used by the bid callback to reach the inherited methods
    public static void reportWinImmediately(BaseRewardAd ad, String token, Double price, String nurl, String lurl) {
        ad.onBidWin(token, price, nurl, lurl);
    }

    public static void resetStateTimed(BaseRewardAd ad) {
        ad.clearBidState();
    }

    public static void dispatchBidResultTimed(BaseRewardAd ad, String result) {
        ad.dispatchBidResult(result);
    }

    private void startBidRequest() {
        String bId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
        if (TextUtils.isEmpty(bId)) {
            ThreadUtils2.postToMain(this::handleNoBuyerId);
            return;
        }
        BidSdkClient.getInstance().requestBid(getSdkAppId(), positionId, bId, extraParam, getDeviceInfo(), new BidCallback() {
            @Override
            public void onSuccess(Object o) {
                postResponse((GDTS2SBiddingBean.Resp) o);
            }

            @Override
            public void onFail(String s) {
                postResult(String.valueOf(510), s);
            }

            public void postResponse(GDTS2SBiddingBean.Resp response) {
                ThreadUtils2.postToMain(() -> handleResponse(response));
            }

            private void postResult(String code, String msg) {
                ThreadUtils2.postToMain(() -> handleBidSuccess(code, msg));
            }

            private void handleResponse(GDTS2SBiddingBean.Resp response) {
                String token = response.getToken();
                List<GDTS2SBiddingBean.SeatBid> seatbidList = response.getSeatbidList();
                if (!seatbidList.isEmpty()) {
                    List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                    if (!bidList.isEmpty()) {
                        GDTS2SBiddingBean.Bid bid = bidList.get(0);
                        if (String.valueOf(bid.getPrice()) != null) {
                            try {
                                Double convertedPrice = Double.valueOf((double) bid.getPrice() / 100);
                                reportWinImmediately(BaseRewardAd.this, token, convertedPrice, bid.getNurl(), bid.getLurl());
                                return;
                            } catch (Exception error) {
                                // falls through to the failure report below
                            }
                        }
                    }
                }
                String code = String.valueOf(512);
                String msg = StringDecoder.decode("");
                if (!TextUtils.isEmpty(response.getNbr())) {
                    code = response.getNbr();
                    if (StringDecoder.decode("").equals(code)){
                        msg += StringDecoder.decode("");;
                    }else if (StringDecoder.decode("").equals(code)){
                        msg += StringDecoder.decode("");
                    }else if (StringDecoder.decode("").equals(code)){
                        msg += StringDecoder.decode("");
                    }else if (StringDecoder.decode("").equals(code)){
                        msg += StringDecoder.decode("");
                    }else if (StringDecoder.decode("").equals(code)){
                        msg += StringDecoder.decode("");
                    }else if (StringDecoder.decode("").equals(code)){
                        msg += StringDecoder.decode("");
                    }else if (StringDecoder.decode("").equals(code)){
                        msg += StringDecoder.decode("");
                    }else if (StringDecoder.decode("").equals(code)){
                        msg += StringDecoder.decode("");
                    }else if (StringDecoder.decode("").equals(code)){
                        msg += StringDecoder.decode("");
                    }else if (StringDecoder.decode("").equals(code)){
                        msg += StringDecoder.decode("");
                    }else if (StringDecoder.decode("").equals(code)){
                        msg += StringDecoder.decode("");
                    }
                }
                postResult(code,msg);
            }

            private void handleBidSuccess(String code, String msg) {
                resetStateTimed(BaseRewardAd.this);
                dispatchBidResultTimed(BaseRewardAd.this, code + StringDecoder.decode("") + msg);
                reportEvent("", 0, 4);
            }
        });
    }

    private void handleNoBuyerId() {
        dispatchBidResult(StringDecoder.decode(""));
        clearBidState();
    }

    @Override
    public boolean isBidding() {
        return bidType == 1;
    }

    public void onAdFailed(int i, String str) {
        AdListener adListener2 = adListener;
        if (adListener2 != null) {
            if (adListener2 instanceof AdConfig) {
                ((AdConfig) adListener2).onError(new AdError2(i, str));
            } else {
                adListener2.onFailed();
            }
        }
    }

    @Override
    public boolean hasActivity() {
        return getActivity() != null;
    }


    @Override
    public void prepare() {
        if (state == AdStatus.LOADED) {
            if (bidType == 1) {
                MainThreadExecutor.execute(BaseRewardAd.this::startBidRequest);
            } else {
                pendingBid = null;
                cachedPrice = null;
                startLoad();
            }
        } else {
            pendingBid = null;
            cachedPrice = null;
            startLoad();
        }
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void reportNetwork() {
        reportEvent(ConnectivityUtils.getNetworkType(context), priceCode, 1);
    }

    @Override
    public void uploadPrice() {
        if (requestUrl != null && state == AdStatus.LOADED && bidType == 1) {
            requestUrl = requestUrl.replace(PRICE_MACRO, BigDecimal.valueOf(getPrice()).multiply(BigDecimal.valueOf(100)).toString()).replace(INDEX_MACRO, sequence == 0 ? "" : String.valueOf(sequence));
            AdLogger.logD(logTag, StringDecoder.decode("") + sequence + StringDecoder.decode("") + requestUrl);
            ((ChainRequest) ChainFactory.with(SdkFacade.getContext()).url(requestUrl).onSuccess(response -> onPriceUploadSuccess(response)).onError(error -> onPriceUploadError(error)).build()).execute();
        }
    }

    private void onPriceUploadError(VolleyError error) {
        AdLogger.logD(logTag, StringDecoder.decode(""));
    }

    private void onTrackUploadError(VolleyError error) {
        AdLogger.logD(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public AdEventListener wrapAdEventListener(AdEventListener listener) {
        return new GdtAdEventListener(listener);
    }

    @Override
    public AdStateListener wrapAdStateListener(AdStateListener listener) {
        return new GdtAdStateListener(listener);
    }

    public void onPriceResult(int result, String msg) {
        if (state == AdStatus.LOADED) {
            if (bidType == 1) {
                if (cachedPrice != null) {
                    applyPrice(cachedPrice);
                }
            } else {
                if (result != -1) {
                    applyPrice(result / 100.0);
                }
            }
        } else {
            try {
                applyPrice(Double.valueOf(msg));
            } catch (Exception e) {

            }
        }

    }

    private void onTrackUploadSuccess(String string) {
        AdLogger.logD(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void onPriceUploadSuccess(String string) {
        AdLogger.logD(logTag, StringDecoder.decode(""));
    }

    @Override
    public void reportLoadInfo() {
        JSONObject jsonObject = null;
        try {
            JSONObject remoteObj = (JSONObject) getBidResponse();
            if (remoteObj != null) {
                JSONObject localObj = new JSONObject();
                // fields filled before a parsing error are still reported
                jsonObject = localObj;
                String tk4 = remoteObj.optString(StringDecoder.decode(""), null);
                localObj.put(StringDecoder.decode(""), remoteObj.optString(StringDecoder.decode(""), null));
                localObj.put(StringDecoder.decode(""), remoteObj.optString(StringDecoder.decode(""), null));
                JSONObject creatives = new JSONObject(remoteObj.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                localObj.put(StringDecoder.decode(""), creatives.optString(StringDecoder.decode(""), null));
                localObj.put(StringDecoder.decode(""), creatives.optString(StringDecoder.decode(""), null));
                if (TextUtils.isEmpty(tk4)) {
                    JSONObject trackData = creatives.optJSONObject(StringDecoder.decode(""));
                    if (trackData != null) {
                        tk4 = trackData.optString(StringDecoder.decode(""));
                    }
                }
                localObj.put(StringDecoder.decode(""), tk4);
            }
            if (SdkFacade.isFeatureEnabled()) {
                AdLogger.logI(logTag, StringDecoder.decode("") + (jsonObject != null ? jsonObject.toString() : StringDecoder.decode("")));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AdLogger.logE(null, StringDecoder.decode(""));
        } finally {
            if (jsonObject != null) {
                reporter.setAdId(jsonObject.optString(StringDecoder.decode(""), null));
                reporter.setPrice(jsonObject.optString(StringDecoder.decode(""), null));
                reporter.setNotifyUrl(jsonObject.optString(StringDecoder.decode(""), null));
                reporter.setRequestId(jsonObject.optString(StringDecoder.decode(""), null));
                reporter.setSource(jsonObject.optString(StringDecoder.decode(""), null));
            }
        }
        try {
            reporter.setPluginVersion(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable e) {
        }

    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceTypeResolver.resolve(this);
    }


    /**
     * 发送竞价中相关上报请求
     */
    public void reportEvent(String token, int i, int i1) {
        if (reportTemplate != null && state == AdStatus.LOADED && bidType == 1) {
            String priceStr = i == 0 ? "" : String.valueOf(i);
            AdLogger.logD(logTag + StringDecoder.decode(""), StringDecoder.decode("") + reportTemplate + StringDecoder.decode("") + PRICE_MACRO + StringDecoder.decode("") + priceStr + StringDecoder.decode("") + TOKEN_MACRO + StringDecoder.decode("") + token + StringDecoder.decode("") + TIMES_MACRO + StringDecoder.decode("") + i1);
            String reportUrl = reportTemplate.replace(PRICE_MACRO, priceStr).replace(TOKEN_MACRO, token).replace(TIMES_MACRO, String.valueOf(i1));
            AdLogger.logD(logTag + StringDecoder.decode(""), StringDecoder.decode("") + i + StringDecoder.decode("") + reportUrl);
            ((ChainRequest) ChainFactory.with(SdkFacade.getContext()).url(reportUrl).onSuccess(response -> onTrackUploadSuccess(response)).onError(error -> onTrackUploadError(error)).build()).execute();
        }
    }

    public Activity getActivity() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        } else {
            Activity activity = ActivityUtils.getActivityByContext(appContext);
            if (activity == null) {
                activity = ActivityUtils.getTopActivity();
            }
            activityRef = new WeakReference<Activity>(activity);
            return activityRef.get();
        }
    }

    public void setExtras(Map<String, Object> conf) {
        if (conf != null) {
            Object token = conf.get(StringDecoder.decode(""));
            if (token instanceof String) {
                reporter.setToken((String) token);
            }
        }
    }

    public RewardVideoAD createVideoAd(Context context, String adId, RewardVideoADListener listener, String token) {
        Boolean volumeOn = null;
        switch (videoMode) {
            case 0:
                // keeps the SDK's default volume setting
                break;
            case 1:
                volumeOn = false;
                break;
            default:
                volumeOn = true;
                break;

        }
        RewardVideoAD rewardVideoAD;
        if (TextUtils.isEmpty(token)) {
            if (volumeOn == null) {
                rewardVideoAD = new RewardVideoAD(context, adId, listener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, adId, listener, volumeOn);
            }
        } else {
            if (volumeOn != null) {
                rewardVideoAD = new RewardVideoAD(context, adId, listener, volumeOn, token);
            } else {
                rewardVideoAD = new RewardVideoAD(context, adId, listener, true, token);
            }
        }
        rewardVideoAD.setServerSideVerificationOptions(
                new ServerSideVerificationOptions.Builder()
                        .setUserId(getUserId())
                        .setCustomData(getCustomData())
                        .build()
        );
        return rewardVideoAD;
    }

    public String getSdkAppId() {
        return ((GdtSdkInitializer) getSdkObject()).getAppIdDescription();
    }

    @Override
    public void onPreLoad(AdLoader loader) {
        super.onPreLoad(loader);
        if (shouldRefresh() && !isBidding()) {
            performLoad();
        }
    }

    public void performLoad() {
        loadAd();
    }

    @Override
    public void onPostLoad(AdLoader loader) {
        super.onPostLoad(loader);
        if (shouldRefresh() && !isBidding()) {
            sendEvent(loader.getSource().getSdkName().equals(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode(""), priceCode);
        }
    }

    public void sendEvent(String key, int value) {
        reportLoss(key, value);
    }

    public JSONObject parseBidResponse(Object bidResponse) throws Throwable {
        AdLogger.logD(logTag, StringDecoder.decode(""));
        long start = System.currentTimeMillis();
        Object res = ReflectUtils.reflect(bidResponse).field(StringDecoder.decode("")).get();
        long nd = System.currentTimeMillis();
        JSONObject nodeURLObj = res != null ? (JSONObject) res : null;
        AdLogger.logD(StringDecoder.decode(""),
                StringDecoder.decode("") + (res != null ? StringDecoder.decode("") : StringDecoder.decode("")) + StringDecoder.decode("") + (nd - start) + StringDecoder.decode(""));
        return nodeURLObj;
    }

}
