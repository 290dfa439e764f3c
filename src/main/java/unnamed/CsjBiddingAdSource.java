package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ReflectUtils;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 穿山甲竞价广告基类
 */
public abstract class CsjBiddingAdSource extends AbstractAdSource {
    private AdSlot.Builder slotBuilder;
    public boolean renderControlEnabled;

    public String adMarkup; // 竞价返回的 adm


    public CsjBiddingAdSource(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, AdContainer adContainer, String logTag) {
        super(context, adRequest, positionConfig, adListener, adContainer, logTag);
    }

    @Override
    public boolean isCacheEnabled() {
        long startTime = System.currentTimeMillis();
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
        return true;
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
        return true;
    }

    @Override
    public void onAdStart() {
        long startTime = System.currentTimeMillis();
        super.onAdStart();
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
    }

    // ----------------------------- 竞价 -----------------------------
    public abstract String getBidCodeName();

    @Override
    public void startBidding() {
        long startTime = System.currentTimeMillis();
        if (!isConfigValid()) {
            loadAd();
            long errTime = System.currentTimeMillis() - startTime;
            if (errTime > 1769600179482L) {
                System.out.println(errTime + "ms)");
            }
            return;
        }

        String bidCode = getBidCodeName();
        if (TextUtils.isEmpty(bidCode)) {
            postBidRunnable(String.valueOf(504), StringDecoder.decode(""));
            long errTime = System.currentTimeMillis() - startTime;
            if (errTime > 1769600179482L) {
                System.out.println(errTime + "ms)");
            }
            return;
        }

        // 价格换算成分
        long priceScore = 0;
        if (getBidPriceInfo() != null) {
            Double priceValue = getBidPriceInfo().getPriceValue();
            if (priceValue != null && priceValue > 0) {
                priceScore = BigDecimal.valueOf(priceValue).multiply(BigDecimal.valueOf(100.0)).intValue();
            }
        }
        CsjBidClient.getInstance().loadBid(bidCode, positionId, codeId, adType, getRequestToken(), priceScore, new BidCallback() {
            @Override
            public void onFail(String desc) {
                long startTime = System.currentTimeMillis();
                desc = TextUtils.isEmpty(desc) ? StringDecoder.decode("") : desc;
                startBidTask(CsjBiddingAdSource.this, String.valueOf(510), desc);
                long errTime = System.currentTimeMillis() - startTime;
                if (errTime > 1769600179481L) {
                    System.out.println(errTime + "ms)");
                }
            }

            @Override
            public void onSuccess(Object result) {
                long startTime = System.currentTimeMillis();
                dispatchBidResult((CSJS2SBiddingBean.Resp)result);
                long errTime = System.currentTimeMillis() - startTime;
                if (errTime > 1769600179481L) {
                    System.out.println(errTime + "ms)");
                }
            }

            public void dispatchBidResult(CSJS2SBiddingBean.Resp resp) {
                long startTime = System.currentTimeMillis();
                MainThreadExecutor.execute(() -> handleBidResult(resp));
                long errTime = System.currentTimeMillis() - startTime;
                if (errTime > 1769600179481L) {
                    System.out.println(errTime + "ms)");
                }
            }

            private void handleBidResult(CSJS2SBiddingBean.Resp resp) {
                long startTime = System.currentTimeMillis();
                String statusCode = String.valueOf(resp.getStatusCode());
                if (TextUtils.isEmpty(statusCode)) {
                    statusCode = String.valueOf(512);
                }
                adMarkup = resp.getAdm();
                if (StringDecoder.decode("").equals(statusCode) && !TextUtils.isEmpty(adMarkup)) {
                    try {
                        String price = String.valueOf(resp.getPrice());
                        Double finalPriceValue = Double.parseDouble(price);
                        ProtocolStringList winNoticeUrlList_2 = resp.getWinNoticeUrlList();
                        ProtocolStringList lossNoticeUrlList_2 = resp.getLossNoticeUrlList();
                        String winJson = JSON.toJSONString(winNoticeUrlList_2);
                        String lossJson = JSON.toJSONString(lossNoticeUrlList_2);
                        ThreadUtils2.postToMain(() -> applyBidResponse(resp, finalPriceValue, winJson, lossJson));
                        long errTime = System.currentTimeMillis() - startTime;
                        if (errTime > 1769600179481L) {
                            System.out.println(errTime + "ms)");
                        }
                        return;
                    } catch (Exception e) {
                        // 解析失败时按失败处理
                        statusCode = String.valueOf(512);
                    }
                }
                String desc = resp.getDesc();
                String finalStatusCode = statusCode;
                ThreadUtils2.postToMain(() -> applyBidFailure(finalStatusCode, desc));
                long errTime = System.currentTimeMillis() - startTime;
                if (errTime > 1769600179481L) {
                    System.out.println(errTime + "ms)");
                }
            }

            private void applyBidResponse(CSJS2SBiddingBean.Resp resp, Double finalPriceValue, String winJson, String lossJson) {
                long startTime = System.currentTimeMillis();
                adMarkup = resp.getAdm();
                CsjBiddingAdSource.notifyBidResult(CsjBiddingAdSource.this, adMarkup, finalPriceValue, winJson, lossJson);
                long errTime = System.currentTimeMillis() - startTime;
                if (errTime > 1769600179481L) {
                    System.out.println(errTime + "ms)");
                }
            }

            private void applyBidFailure(String statusCode, String desc) {
                long startTime = System.currentTimeMillis();
                CsjBiddingAdSource.startBidTask(CsjBiddingAdSource.this, statusCode, TextUtils.isEmpty(desc) ? StringDecoder.decode("") : desc);
                long errTime = System.currentTimeMillis() - startTime;
                if (errTime > 1769600179481L) {
                    System.out.println(errTime + "ms)");
                }
            }
        });
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
    }

    public static void startBidTask(CsjBiddingAdSource csjBiddingAdSource, String statusCode, String desc) {
        long startTime = System.currentTimeMillis();
        csjBiddingAdSource.postBidRunnable(statusCode, desc);
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
    }

    private void postBidRunnable(String statusCode, String desc) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOrPostOnMain(() -> runBidTask(statusCode, desc), false);
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
    }

    public static void notifyBidResult(CsjBiddingAdSource adSource, String adMarkup, Double finalPriceValue, String winJson, String lossJson) {
        long startTime = System.currentTimeMillis();
        adSource.submitBidResult(adMarkup, finalPriceValue, winJson, lossJson);
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
    }

    private void runBidTask(String statusCode, String desc) {
        long startTime = System.currentTimeMillis();
        if (isFinished) {
            long errTime = System.currentTimeMillis() - startTime;
            if (errTime > 1769600179482L) {
                System.out.println(errTime + "ms)");
            }
            return;
        }

        prepareBidContext();
        desc = statusCode + StringDecoder.decode("") + desc;
        appendLog(desc);
        loadFailed(desc);
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
    }

    /**
     * 上报竞价成功的URL
     */
    @Override
    public void reportWinUrls() {
        long startTime = System.currentTimeMillis();
        if (urlListJson == null) {
            long errTime = System.currentTimeMillis() - startTime;
            if (errTime > 1769600179482L) {
                System.out.println(errTime + "ms)");
            }
            return;
        }

        if (!isConfigValid()) {
            long errTime = System.currentTimeMillis() - startTime;
            if (errTime > 1769600179482L) {
                System.out.println(errTime + "ms)");
            }
            return;
        }

        // 根据加载器类型确定替换值
        String mediaType = "";
        if (adLoader != null) {
            String typeName = adLoader.getLoaderInfo().getTypeName();
            if (typeName.equals(StringDecoder.decode(""))) {
                mediaType = StringDecoder.decode("");
            } else if (typeName.equals(StringDecoder.decode(""))) {
                mediaType = StringDecoder.decode("");
            } else if (typeName.equals(StringDecoder.decode(""))) {
                mediaType = StringDecoder.decode("");
            } else if (typeName.equals(StringDecoder.decode(""))) {
                mediaType = StringDecoder.decode("");
            } else if (typeName.equals(StringDecoder.decode(""))) {
                mediaType = StringDecoder.decode("");
            }
        }
        List<String> urlList = JSON.parseArray(urlListJson, String.class);
        if (urlList != null) {
            for (String template : urlList) {
                String url = template.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                url = url.replace(StringDecoder.decode(""), String.valueOf(priceValue));
                url = url.replace(StringDecoder.decode(""), mediaType);
                AdLogger.info(logTag + StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(priceValue) + StringDecoder.decode("") + mediaType + StringDecoder.decode("") + url);
                ChainRequest request = (ChainRequest) ChainFactory.with(SdkFacade.getContext()).url(url).onSuccess(this::onUrlResponse).onError(this::reportVolleyError).build();
                request.execute();
            }
        }
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
    }

    /**
     * 上报竞价失败的URL
     */
    @Override
    public void reportLossUrls() {
        long startTime = System.currentTimeMillis();
        if (lossUrlListJson == null) {
            long errTime = System.currentTimeMillis() - startTime;
            if (errTime > 1769600179482L) {
                System.out.println(errTime + "ms)");
            }
            return;
        }

        if (!isConfigValid()) {
            long errTime = System.currentTimeMillis() - startTime;
            if (errTime > 1769600179482L) {
                System.out.println(errTime + "ms)");
            }
            return;
        }

        List<String> urlList = JSON.parseArray(lossUrlListJson, String.class);
        if (urlList != null) {
            for (String url : urlList) {
                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + url);
                ChainRequest reportRequest = (ChainRequest) ChainFactory.with(SdkFacade.getContext()).url(url).onSuccess(this::reportLossUrl).onError(this::handleLossError).build();
                reportRequest.execute();
            }
        }
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
    }

    /**
     * 默认返回 null
     */
    public Object getExtraData() {
        long startTime = System.currentTimeMillis();
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
        return null;
    }

    public void applyExtras(Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        if (extra != null) {
            Object remindId = extra.get(StringDecoder.decode(""));
            Object campaignId = extra.get(StringDecoder.decode(""));
            if (remindId instanceof String) {
                bidReporter.setKeyword((String) remindId);
            }
            if (campaignId instanceof String) {
                bidReporter.setLegacyKey((String) campaignId);
            }
        }
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
    }

    /**
     * 获取Native对象
     */
    public TTAdNative getAdNative() {
        long startTime = System.currentTimeMillis();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
        return adNative;
    }

    /**
     * 解析JSON
     */
    public JSONObject parseJsonObject(Object raw) throws Throwable {
        long startTime = System.currentTimeMillis();
        long parseStart = System.currentTimeMillis();
        Object obj = ReflectUtils.reflect(raw).field(StringDecoder.decode("")).get();
        long parseEnd = System.currentTimeMillis();
        JSONObject json = (obj != null) ? (JSONObject) obj : null;
        AdLogger.info(StringDecoder.decode(""),
                StringDecoder.decode("") +
                        StringDecoder.decode(obj != null ? "" : "") +
                        StringDecoder.decode("") +
                        (parseEnd - parseStart) +
                        StringDecoder.decode(""));
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
        return json;
    }

    /**
     * 根据配置给 AdSlot.Builder 设置一些属性
     */
    public void configureBuilder(AdSlot.Builder builder) {
        long startTime = System.currentTimeMillis();
        if (AdPositionConfigManager.getInstance().getBidType() == 1) {
            builder.setPrimeRit(primeRitCode);
            builder.setAdloadSeq(adloadSequence);
        }
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
    }

    @Override
    public void reportBidUrls() {
        long startTime = System.currentTimeMillis();
        super.reportBidUrls();

        List<String> urlList = JSON.parseArray(urlListJson, String.class);
        if (urlList != null) {
            for (String template : urlList) {
                String urlBase = template.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger.info(logTag + StringDecoder.decode(""), StringDecoder.decode("") + urlBase);
                ChainRequest reportRequest = (ChainRequest) ChainFactory.with(SdkFacade.getContext()).url(urlBase).onSuccess(this::onRemoteConfigLoaded).onError(this::handleVolleyError).build();
                reportRequest.execute();
            }
        }
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
    }

    /**
     * 读取配置中的扩展信息写入上报数据, 并记录插件版本
     */
    @Override
    public void initSdkPlugin() {
        long startTime = System.currentTimeMillis();
        JSONObject cfgExtra = null;
        JSONObject jsonCfg = null;
        try {
            jsonCfg = (JSONObject) getRawConfig();
            if (jsonCfg != null && jsonCfg.has(StringDecoder.decode(""))) {
                cfgExtra = new JSONObject(jsonCfg.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                cfgExtra.put(StringDecoder.decode(""), jsonCfg.optString(StringDecoder.decode(""), null));
                cfgExtra.put(StringDecoder.decode(""), jsonCfg.optString(StringDecoder.decode(""), null));
            }
        } catch (Throwable e1) {
            AdLogger.error(null, StringDecoder.decode(""));
            if (getExtraData() != null) {
                bidReporter.setSdkClass(getExtraData().getClass().getName());
            }
        } finally {
            if (cfgExtra != null) {
                bidReporter.setNote(cfgExtra.optString(StringDecoder.decode(""), null));
                bidReporter.setSearchQuery(cfgExtra.optString(StringDecoder.decode(""), null));
                bidReporter.setSource(cfgExtra.optString(StringDecoder.decode(""), null));
                bidReporter.setDetail2(cfgExtra.optString(StringDecoder.decode(""), null));
                bidReporter.setComment(cfgExtra.optString(StringDecoder.decode(""), null));
            }
            if (jsonCfg != null && TextUtils.isEmpty(bidReporter.getSessionId())) {
                bidReporter.setSearchQuery(bidReporter.getHint());
            }
        }

        try {
            String version = TTAdSdk.getAdManager().getPluginVersion();
            bidReporter.setTagName(version);
        } catch (Throwable e2) {
            // 获取插件版本失败时忽略
        }
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
    }
    // ----------------------------- 业务处理 -----------------------------
    /**
     * 生成 AdSlot
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        if (slotBuilder == null) {
            int width = ScreenUtils.getAppScreenWidth();
            int height = ScreenUtils.getAppScreenHeight();
            // 构建广告请求
            float px2dp = SizeUtils.px2dp(width);
            float px2dp2 = SizeUtils.px2dp(height);
            slotBuilder = new AdSlot.Builder()
                    .setCodeId(this.codeId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setImageAcceptedSize(width, height)
                    .setExpressViewAcceptedSize(px2dp, px2dp2)
                    .setUserID(getUserId())
                    .setMediaExtra(buildMediaExtra())
                    .setOrientation(1);
            configureBuilder(slotBuilder);
            if (renderControlEnabled) {
                slotBuilder.supportRenderControl();
            }
            if (getSourceType() == AdSourceType.SPLASH) {
                // 开屏广告, 用容器的实际尺寸调整
                AdContainer container = adContainer;
                if (container != null) {
                    ViewGroup adGroup = container.getViewGroup();
                    if (adGroup != null) {
                        int w = adGroup.getWidth();
                        int h = adGroup.getHeight();
                        if (w > 0 && h > 0) {
                            slotBuilder.setImageAcceptedSize(w, h);
                            slotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(w), SizeUtils.px2dp(h));
                        } else {
                            slotBuilder.setImageAcceptedSize(width, height);
                            slotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                        }
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(adMarkup)) {
            slotBuilder.withBid(adMarkup);
            slotBuilder.setMediaExtra(buildMediaExtra());
        }
        AdSlot adSlot = slotBuilder.build();
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
        return adSlot;
    }

    // ----------------------------- 事件处理 -----------------------------

    private void onUrlResponse(String s) {
        long startTime = System.currentTimeMillis();
        AdLogger.info(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
    }

    private void reportVolleyError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AdLogger.info(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
    }

    private void onRemoteConfigLoaded(String s) {
        long startTime = System.currentTimeMillis();
        AdLogger.info(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
    }

    private void handleVolleyError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AdLogger.info(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
    }

    private void reportLossUrl(String s) {
        long startTime = System.currentTimeMillis();
        AdLogger.info(logTag, StringDecoder.decode(""));
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
    }

    private void handleLossError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AdLogger.info(logTag, StringDecoder.decode(""));
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
    }

    /**
     * 依次从几处 JSON 字段中取值, 取到第一个非空值即写入上报数据
     */
    private void extractSearchQuery(JSONObject object) {
        long startTime = System.currentTimeMillis();
        if (object.has(StringDecoder.decode(""))) {
            try {
                String raw = object.optString(StringDecoder.decode(""));
                String value = new JSONObject(raw).optString(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(value)) {
                    bidReporter.setSearchQuery(value);
                    long errTime = System.currentTimeMillis() - startTime;
                    if (errTime > 1769600179482L) {
                        System.out.println(errTime + "ms)");
                    }
                    return;
                }
            } catch (JSONException e) {
                // 继续尝试下一处
            }
        }
        if (object.has(StringDecoder.decode(""))) {
            try {
                JSONObject outer = object.optJSONObject(StringDecoder.decode(""));
                if (outer != null) {
                    String raw = outer.optString(StringDecoder.decode(""));
                    JSONObject inner = new JSONObject(raw)
                            .optJSONObject(StringDecoder.decode(""));
                    if (inner != null) {
                        String value = inner.optString(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(value)) {
                            bidReporter.setSearchQuery(value);
                            long errTime = System.currentTimeMillis() - startTime;
                            if (errTime > 1769600179482L) {
                                System.out.println(errTime + "ms)");
                            }
                            return;
                        }
                    }
                }
            } catch (JSONException e) {
                // 继续尝试下一处
            }
        }
        try {
            String value = object.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(value)) {
                bidReporter.setSearchQuery(value);
                long errTime = System.currentTimeMillis() - startTime;
                if (errTime > 1769600179482L) {
                    System.out.println(errTime + "ms)");
                }
                return;
            }
        } catch (Exception e) {
            // 忽略
        }
        long errTime = System.currentTimeMillis() - startTime;
        if (errTime > 1769600179482L) {
            System.out.println(errTime + "ms)");
        }
    }
}
