package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 可竞价广告的加载器。<br />
 * 使用：<br />
 * 1、重写方法：{@code loadAdObject};<br />
 * 2、获取广告对象信息：{@code extractBidFields}；<br />
 * 3、上报竞胜价格：{@code reportBiddingPrice}；<br />
 * 4、广告对象的竞价相关操作：{@code sendBiddingSuccess}、{@code sendBiddingFail}；<br />
 */
public abstract class BiddingAdLoader extends AdLoader {

    /**
     * 出价
     */
    private double price = Double.MIN_VALUE;

    private static final double PARSE_FAILED = -2D;
    private static final double EMPTY_PRICE = -1D;
    private static final double MIN_PRICE = Double.MIN_VALUE;

    /**
     * 构造器
     *
     * @param context      Context
     * @param request      广告请求
     * @param configItem   广告位配置项
     * @param listener     广告事件监听器
     * @param adContainer  广告容器
     * @param adJson       广告的json信息
     */
    public BiddingAdLoader(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem configItem, AdListener listener, AdContainer adContainer, String adJson) {
        super(context, request, configItem, listener, adContainer, adJson);
    }

    // region 价格的解析/判断

    /**
     * 用配置中的密钥解密价格数据（AES/CBC，前16字节为IV）
     *
     * @param key 经 URL 安全 Base64 编码的密文
     * @return 解密结果，失败时为 null
     */
    private String decryptPayload(String key) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(key)) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1769600172468L) {
                System.out.println(( costTime) + "ms)");
            }
            return null;
        }

        String secret = null;
        if (SdkFacade.getConfig() != null) {
            secret = SdkFacade.getConfig().getBiddingSecret();
        }
        if (TextUtils.isEmpty(secret)) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1769600172468L) {
                System.out.println(( costTime) + "ms)");
            }
            return null;
        }

        if (secret != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (SdkFacade.isFeatureEnabled()) {
                AdLogger.debug(TAG, StringDecoder.decode("") + getSource().getSdkName() + StringDecoder.decode("")
                        + channel + StringDecoder.decode("") + key);
            }

            try {
                byte[] decodedBytes = Base64.getUrlDecoder().decode(key);
                byte[] iv = Arrays.copyOfRange(decodedBytes, 0, 16);
                byte[] ciphertext = Arrays.copyOfRange(decodedBytes, 16, decodedBytes.length);
                IvParameterSpec ivSpec = new IvParameterSpec(iv);
                SecretKeySpec keySpec = new SecretKeySpec(secret.getBytes(StringDecoder.decode("")), StringDecoder.decode(""));
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                byte[] original = cipher.doFinal(ciphertext);
                String originalString = new String(original);
                long endTime2 = System.currentTimeMillis();
                long costTime2 = endTime2 - startTime;
                if (costTime2 > 1769600172468L) {
                    System.out.println(( costTime2) + "ms)");
                }
                return originalString;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1769600172469L) {
            System.out.println(( costTime) + "ms)");
        }
        return null;
    }


    /**
     * 解析价格（分转元），为空时记 -1，解析失败时记 -2
     *
     * @param priceStr 价格字符串
     * @return 解析后的价格
     */
    private double parsePrice(@Nullable String priceStr) {
        long startTime = System.currentTimeMillis();
        if (priceStr == null || priceStr.isEmpty()) {
            price = EMPTY_PRICE;
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1769600172467L) {
                System.out.println(( costTime) + "ms)");
            }
            return EMPTY_PRICE;
        }

        try {
            price = Double.parseDouble(priceStr);
            price = price / 100.0;
        }  catch (Exception e) {
            price = PARSE_FAILED;
        }

        double r = price;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1769600172467L) {
            System.out.println(( costTime) + "ms)");
        }
        return r;
    }

    /**
     * 按另一个加载器的来源类型取来源编号
     *
     * @param nextLoader 另一个加载器
     * @return 来源编号，未知或为空时为 10
     */
    private int getSourceCode(AdLoader nextLoader) {
        long startTime = System.currentTimeMillis();
        int sourceCode;
        if (nextLoader != null) {
            String adCode = nextLoader.getSource().getSdkName();
            if (StringDecoder.decode("").equals(adCode)) {
                sourceCode = 1;
            } else if (StringDecoder.decode("").equals(adCode)) {
                sourceCode = 2;
            } else if (StringDecoder.decode("").equals(adCode)) {
                sourceCode = 3;
            } else if (StringDecoder.decode("").equals(adCode)) {
                sourceCode = 4;
            } else if (StringDecoder.decode("").equals(adCode)) {
                sourceCode = 5;
            } else if (StringDecoder.decode("").equals(adCode)) {
                sourceCode = 9;
            } else {
                sourceCode = 10;
            }
        } else {
            sourceCode = 10;
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1769600172468L) {
            System.out.println(( costTime) + "ms)");
        }
        return sourceCode;
    }

    private void logBidSuccessCallback(boolean isSuccess, String msg, HashMap data) {
        long startTime = System.currentTimeMillis();
        if (SdkFacade.isFeatureEnabled()) {
            AdLogger.debug(TAG, StringDecoder.decode("") + getSource().getSdkName() + StringDecoder.decode("")
                    + channel + StringDecoder.decode("") + isSuccess + StringDecoder.decode("") + msg);
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1769600172469L) {
            System.out.println(( costTime) + "ms)");
        }
    }

    private void logBidFailCallback(boolean isSuccess, String msg, HashMap data) {
        long startTime = System.currentTimeMillis();

        if (SdkFacade.isFeatureEnabled()) {
            AdLogger.debug(TAG, StringDecoder.decode("") + getSource().getSdkName() + StringDecoder.decode("")
                    + channel + StringDecoder.decode("") + isSuccess + StringDecoder.decode("") + msg);
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1769600172469L) {
            System.out.println(( costTime) + "ms)");
        }
    }
    // endregion

    // region Public Methods

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1769600172468L) {
            System.out.println(( costTime) + "ms)");
        }
        return true;
    }

    public Object loadAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1769600172468L) {
            System.out.println(( costTime) + "ms)");
        }
        return null;
    }

    public final void reportBiddingPrice(String key, String extParam) {
        long startTime = System.currentTimeMillis();
        // 仅竞胜后处理
        if (isBidWon()) {
            // 价格解析，解密失败时使用 extParam
            String price2Resolve = decryptPayload(key);
            double price2Report = parsePrice(TextUtils.isEmpty(price2Resolve) ? extParam : price2Resolve);
            updateBidPrice(price2Report);
            if (SdkFacade.isFeatureEnabled()) {
                AdLogger.debug(TAG, StringDecoder.decode("") + getSource().getSdkName() + StringDecoder.decode("")
                        + channel + StringDecoder.decode("") + extParam
                        + StringDecoder.decode("") + key
                        + StringDecoder.decode("") + price2Resolve
                        + StringDecoder.decode("") + price2Report);
            }
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1769600172467L) {
            System.out.println(( costTime) + "ms)");
        }
    }

    // endregion

    // region 竞价状态
    public final String getPriceStatus() {
        long startTime = System.currentTimeMillis();
        String status;
        if (price == EMPTY_PRICE) {
            status = StringDecoder.decode("");
        } else if (price == MIN_PRICE) {
            status = isBidWon() ? StringDecoder.decode("") : StringDecoder.decode("");
        } else {
            status = StringDecoder.decode("");
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1769600172468L) {
            System.out.println(( costTime) + "ms)");
        }
        return status;
    }
    // endregion

    // region 竞胜反馈
    /**
     * 通过反射提取广告对象的字段并上报
     */
    @Override
    public void extractBidFields() {
        long startTime = System.currentTimeMillis();
        String bidFrom = null;
        String tranId = null;
        String creatId = null;
        String duration = null;
        String bidPrice = null;

        try {
            Object obj = loadAdObject();
            if (obj != null) {
                ReflectUtils instanceOne = ReflectUtils.reflect(obj);
                Object apiOne = instanceOne.field(StringDecoder.decode("")).get();
                Object apiTwo = instanceOne.field(StringDecoder.decode("")).get();
                Object apiThree = instanceOne.field(StringDecoder.decode("")).get();
                Object apiFour = instanceOne.field(StringDecoder.decode("")).get();
                Object apiFive = instanceOne.field(StringDecoder.decode("")).get();
                Object cruid = instanceOne.field(StringDecoder.decode("")).get();
                instanceOne.field(StringDecoder.decode("")).get();

                bidFrom = (apiOne instanceof String) ? (String) apiOne : null;
                tranId = (apiTwo instanceof String) ? (String) apiTwo : null;
                creatId = (apiThree instanceof String) ? (String) apiThree : null;
                duration = (apiFour instanceof String) ? (String) apiFour : null;
                bidPrice = (apiFive instanceof String) ? (String) apiFive : null;

                AdLogger.debug(TAG, StringDecoder.decode("")
                        + bidFrom + StringDecoder.decode("") + tranId + StringDecoder.decode("")
                        + creatId + StringDecoder.decode("") + duration + StringDecoder.decode("")
                        + bidPrice + StringDecoder.decode("") + cruid);
            }
        } catch (Throwable e) {
            AdLogger.debug(TAG, StringDecoder.decode(""));
        }

        reporter.setCreatId(creatId);
        reporter.setBidPrice(bidPrice);
        reporter.setDuration(duration);
        reporter.setTranId(tranId);
        reporter.setBidFrom(bidFrom);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1769600172468L) {
            System.out.println(( costTime) + "ms)");
        }
    }

    public final boolean isBidWon() {
        long startTime = System.currentTimeMillis();
        boolean r = pageSize == 5;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1769600172467L) {
            System.out.println(( costTime) + "ms)");
        }
        return r;
    }

    public void notifyFailed(int errCode, String msg) {
        long startTime = System.currentTimeMillis();

        AdListener receiver = adListener;
        if (receiver != null) {
            if (receiver instanceof AdConfig) {
                ((AdConfig) receiver).onAdFailedWithError(new AdError2(errCode, msg));
            } else {
                receiver.onAdFailed();
            }
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1769600172468L) {
            System.out.println(( costTime) + "ms)");
        }
    }

    public RequestParameters.Builder buildRequestParameters() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder r = new RequestParameters.Builder();
        ArrayMap<String, String> map = AdTracker.getInstance().getCustomExtParams(positionId, isBidWon());

        AdLogger.info(TAG, StringDecoder.decode("") + positionId + StringDecoder.decode("") + isBidWon()
                + StringDecoder.decode("") + channel + StringDecoder.decode("") + (map != null ? map.toString() : ""));

        if (map != null) {
            r.addCustExt(StringDecoder.decode(""), map.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""), map.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""), map.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""), map.get(StringDecoder.decode("")));

            reporter.setCustomParams(map.toString());
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1769600172468L) {
            System.out.println(( costTime) + "ms)");
        }
        return r;
    }
    // endregion

    // region 公共方法
    public int getPriceInCents(AdLoader nextLoader) {
        long startTime = System.currentTimeMillis();
        double originPrice = getPrice();
        originPrice = Math.max(originPrice, 0.0);
        int priceInCents;
        if (nextLoader != null) {
            // 不高于另一方价格加 1
            double secondBidPrice = BigDecimal.valueOf(nextLoader.getPrice())
                    .add(BigDecimal.valueOf(1f)).doubleValue();
            originPrice = Math.min(originPrice, secondBidPrice);
            priceInCents = BigDecimal.valueOf(originPrice).multiply(BigDecimal.valueOf(100)).intValue();

            AdLogger.debug(TAG, StringDecoder.decode("") + getSource().getSdkName() + StringDecoder.decode("") + channel + StringDecoder.decode("") + priceInCents + StringDecoder.decode("") + nextLoader.getPrice());

        } else {
            priceInCents = BigDecimal.valueOf(originPrice).multiply(BigDecimal.valueOf(100)).intValue();
            AdLogger.debug(TAG, StringDecoder.decode("") + getSource().getSdkName() + StringDecoder.decode("") + channel + StringDecoder.decode("") + priceInCents + StringDecoder.decode(""));
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1769600172468L) {
            System.out.println(( costTime) + "ms)");
        }
        return priceInCents;
    }


    public LinkedHashMap<String, Object> buildBidSuccessMap(AdLoader nextLoader) {
        long startTime = System.currentTimeMillis();
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();

        map.put(StringDecoder.decode(""), getPriceInCents(nextLoader));

        map.put(StringDecoder.decode(""), getSourceCode(nextLoader));

        map.put(StringDecoder.decode(""), (int) (System.currentTimeMillis() / 1000));

        if (nextLoader != null) {
            map.put(StringDecoder.decode(""), nextLoader.isCpcBilling() ? 3 : 1);
        } else {
            map.put(StringDecoder.decode(""), 4);
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1769600172468L) {
            System.out.println(( costTime) + "ms)");
        }
        return map;
    }


    public LinkedHashMap<String, Object> buildBidResultMap(AdLoader nextLoader) {
        long startTime = System.currentTimeMillis();
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();

        map.put(StringDecoder.decode(""), getPriceStatus());

        if (nextLoader != null) {
            int nextPrice = BigDecimal.valueOf(nextLoader.getPrice()).multiply(BigDecimal.valueOf(100)).intValue();
            map.put(StringDecoder.decode(""), nextPrice);
        }

        map.put(StringDecoder.decode(""), getSourceCode(nextLoader));

        map.put(StringDecoder.decode(""), (int) (System.currentTimeMillis() / 1000));

        if (nextLoader != null) {
            map.put(StringDecoder.decode(""), nextLoader.isCpcBilling() ? 3 : 1);
        } else {
            map.put(StringDecoder.decode(""), 4);
        }

        map.put(StringDecoder.decode(""), 2);

        map.put(StringDecoder.decode(""), 2);

        String nextToken = nextLoader != null ? nextLoader.getRequestToken() : null;
        if (nextToken != null) {
            map.put(StringDecoder.decode(""), nextToken);
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1769600172468L) {
            System.out.println(( costTime) + "ms)");
        }
        return map;
    }

    public String dumpObject(Object o) {
        long startTime = System.currentTimeMillis();
        Class clazz = o.getClass();
        StringBuilder builder = new StringBuilder();
        String line = System.getProperty(StringDecoder.decode(""));
        builder.append(clazz.getName())
                .append(StringDecoder.decode(""))
                .append(line);

        Field[] fields = clazz.getDeclaredFields();

        for (Field field : fields) {
            field.setAccessible(true);
            builder.append("  ")
                    .append(field.getName())
                    .append(StringDecoder.decode(""));

            Object object = null;
            try {
                object = field.get(o);
            } catch (IllegalAccessException e) {
            }
            builder.append(object)
                    .append(line);
        }

        builder.append(StringDecoder.decode(""));
        String r = builder.toString();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1769600172468L) {
            System.out.println(( costTime) + "ms)");
        }
        return r;
    }

    public abstract Object getAdObject();


    /**
     * 发送竞胜成功
     *
     * @param nextLoader
     */
    @Override
    public void sendBiddingSuccess(AdLoader nextLoader) {
        long startTime = System.currentTimeMillis();
        super.sendBiddingSuccess(nextLoader);
        Object adObject = getAdObject();
        if (adObject == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1769600172467L) {
                System.out.println(( costTime) + "ms)");
            }
            return;
        }

        LinkedHashMap<String, Object> map = buildBidSuccessMap(nextLoader);
        if (SdkFacade.isFeatureEnabled()) {
            AdLogger.debug(TAG, StringDecoder.decode("") + getSource().getSdkName() + StringDecoder.decode("")
                    + channel + StringDecoder.decode("") + map.toString());
        }

        // 价格
        String price = null;
        if (map.get(StringDecoder.decode("")) != null) {
            price = String.valueOf(map.get(StringDecoder.decode("")));
        }

        com.baidu.mobads.sdk.api.BiddingListener biddingListener = (status, msg, data) -> {
            logBidSuccessCallback(status, msg, data);
        };

        try {
            if (adObject instanceof com.baidu.mobads.sdk.api.SplashAd) {
                ((com.baidu.mobads.sdk.api.SplashAd) adObject).biddingSuccess(map, biddingListener);
            } else if (adObject instanceof com.baidu.mobads.sdk.api.NativeResponse) {
                ((com.baidu.mobads.sdk.api.NativeResponse) adObject)
                        .biddingSuccess(map, biddingListener);
            } else if (adObject instanceof com.baidu.mobads.sdk.api.ExpressResponse) {
                ((com.baidu.mobads.sdk.api.ExpressResponse) adObject)
                        .biddingSuccess(map, biddingListener);
            } else if (adObject instanceof com.baidu.mobads.sdk.api.RewardVideoAd) {
                ((com.baidu.mobads.sdk.api.RewardVideoAd) adObject)
                        .biddingSuccess(map, biddingListener);
            } else if (adObject instanceof com.baidu.mobads.sdk.api.ExpressInterstitialAd) {
                ((com.baidu.mobads.sdk.api.ExpressInterstitialAd) adObject)
                        .biddingSuccess(map, biddingListener);
            } else if (adObject instanceof com.baidu.mobads.sdk.api.FullScreenVideoAd) {
                ((com.baidu.mobads.sdk.api.FullScreenVideoAd) adObject)
                        .biddingSuccess(map, biddingListener);
            } else {
                AdLogger.error(TAG, StringDecoder.decode("") + adObject);
            }
        } catch (Exception e) {
            // 忽略
        }


        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1769600172468L) {
            System.out.println(( costTime) + "ms)");
        }
    }

    @Override
    public void sendBiddingFail(AdLoader nextLoader) {
        long startTime = System.currentTimeMillis();
        super.sendBiddingFail(nextLoader);
        Object adObject = getAdObject();
        if (adObject == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1769600172467L) {
                System.out.println(( costTime) + "ms)");
            }
            return;
        }

        LinkedHashMap<String, Object> map = buildBidResultMap(nextLoader);
        if (SdkFacade.isFeatureEnabled()) {
            AdLogger.debug(TAG, StringDecoder.decode("") + getSource().getSdkName() + StringDecoder.decode("")
                    + channel + StringDecoder.decode("") + map.toString());
        }

        if (map.get(StringDecoder.decode("")) != null) {
            String.valueOf(map.get(StringDecoder.decode("")));
        }
        // 上报失败监听回调
        com.baidu.mobads.sdk.api.BiddingListener biddingListener = (status, msg, data) -> {
            logBidFailCallback(status, msg, data);
        };
        try {
            if (adObject instanceof com.baidu.mobads.sdk.api.SplashAd) {
                ((com.baidu.mobads.sdk.api.SplashAd)adObject).biddingFail(map,biddingListener);
            } else if (adObject instanceof com.baidu.mobads.sdk.api.NativeResponse) {
                ((com.baidu.mobads.sdk.api.NativeResponse) adObject).biddingFail(map, biddingListener);
            } else if (adObject instanceof com.baidu.mobads.sdk.api.ExpressResponse) {
                ((com.baidu.mobads.sdk.api.ExpressResponse) adObject).biddingFail(map, biddingListener);
            } else if (adObject instanceof com.baidu.mobads.sdk.api.RewardVideoAd) {
                ((com.baidu.mobads.sdk.api.RewardVideoAd) adObject).biddingFail(map, biddingListener);
            } else if (adObject instanceof com.baidu.mobads.sdk.api.ExpressInterstitialAd) {
                ((com.baidu.mobads.sdk.api.ExpressInterstitialAd) adObject).biddingFail(map, biddingListener);
            } else if (adObject instanceof com.baidu.mobads.sdk.api.FullScreenVideoAd) {
                ((com.baidu.mobads.sdk.api.FullScreenVideoAd) adObject).biddingFail(map, biddingListener);
            } else {
                AdLogger.error(TAG, StringDecoder.decode("") + adObject);
            }
        } catch (Exception e) {
            // 忽略
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1769600172467L) {
            System.out.println(( costTime) + "ms)");
        }
    }

    // endregion
}
