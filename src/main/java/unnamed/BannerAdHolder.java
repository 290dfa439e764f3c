package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class BannerAdHolder extends BaseRewardAd {
    private final AtomicInteger receiveCount = new AtomicInteger();
    private final AtomicInteger exposureCount = new AtomicInteger();
    private UnifiedBannerView bannerView;
    private boolean loadFailed;

    public BannerAdHolder(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem positionConf, AdListener adListener,
                          AdContainer container, String repositoryId) {
        super(context, adRequest, positionConf, adListener, container, repositoryId);
    }

    @Override
    public boolean isAvailable() {
        long id = System.currentTimeMillis();
        long ct = System.currentTimeMillis() - id;if (ct>1769600184311L) {System.out.println(ct+"ms)");}
        return true;
    }

    @Override
    public void attachToContainer(Activity activity) {
        long id = System.currentTimeMillis();
        if (bannerView != null && activityHolder != null && activityHolder.getContainerView() != null) {
            if (bannerView.getParent() == null) {
                activityHolder.getContainerView().addView(bannerView);
                AdViewUtils.bindDetachCallback(activityHolder.getContainerView(), bannerView, this::destroy);
            }
        }
        long ct = System.currentTimeMillis() - id;if (ct>1769600184311L) {System.out.println(ct+"ms)");}
    }

    @Override
    public void loadAd() {
        long id = System.currentTimeMillis();
        if (getActivity() != null) {
            UnifiedBannerADListener bannerADListener = new UnifiedBannerADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    long id = System.currentTimeMillis();
                    AdLogger.debug(logTag, StringDecoder.decode("") + adError.getErrorCode());
                    if (!loadFailed) {
                        reportEvent("", 0, 3);
                        cleanupBanner();
                        reportError(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        loadFailed = true;
                    }
                    long ct = System.currentTimeMillis() - id;
                    if (ct>1769600184310L) {System.out.println(ct+"ms)");}
                }

                @Override
                public void onADReceive() {
                    long id = System.currentTimeMillis();
                    int count = receiveCount.incrementAndGet();
                    AdLogger.debug(logTag, StringDecoder.decode("") + count
                            + StringDecoder.decode("") + bannerView.getECPM()
                            + StringDecoder.decode("") + bannerView.getECPMLevel());
                    if (count > 1) {
                        long ct = System.currentTimeMillis() - id;
                        if (ct>1769600184310L) {System.out.println(ct+"ms)");}
                        return;
                    }
                    onPriceResult(bannerView.getECPM(), bannerView.getECPMLevel());
                    BannerAdHolder.this.setExtras(bannerView.getExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long ct = System.currentTimeMillis() - id;
                    if (ct>1769600184310L) {System.out.println(ct+"ms)");}
                }

                @Override
                public void onADExposure() {
                    long id = System.currentTimeMillis();
                    int count = exposureCount.incrementAndGet();
                    AdLogger.debug(logTag, StringDecoder.decode("") + count);
                    if (count > 1) {
                        long ct = System.currentTimeMillis() - id;
                        if (ct>1769600184310L) {System.out.println(ct+"ms)");}
                        return;
                    }
                    if (adListener != null) {
                        adListener.onAdExposed();
                    }
                    long ct = System.currentTimeMillis() - id;
                    if (ct>1769600184310L) {System.out.println(ct+"ms)");}
                }

                @Override
                public void onADClicked() {
                    long id = System.currentTimeMillis();
                    AdLogger.debug(logTag, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                    long ct = System.currentTimeMillis() - id;
                    if (ct>1769600184310L) {System.out.println(ct+"ms)");}
                }

                @Override
                public void onADLeftApplication() {
                    long id = System.currentTimeMillis();
                    long ct = System.currentTimeMillis() - id;
                    if (ct>1769600184310L) {System.out.println(ct+"ms)");}
                }

                @Override
                public void onADClosed() {
                    long id = System.currentTimeMillis();
                    AdLogger.debug(logTag, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    long ct = System.currentTimeMillis() - id;
                    if (ct>1769600184310L) {System.out.println(ct+"ms)");}
                }
            };
            Activity activity = getActivity();
            if (TextUtils.isEmpty(extInfo)) {
                bannerView = new UnifiedBannerView(activity, posId, bannerADListener);
            } else {
                bannerView = new UnifiedBannerView(activity, posId, bannerADListener, null, extInfo);
            }
            if (SdkFacade.getConfig()!=null) {
                int refreshInterval = SdkFacade.getConfig().getRefreshInterval();
                AdLogger.debug(logTag, StringDecoder.decode("") + refreshInterval);
                bannerView.setRefresh(Math.max(refreshInterval,0));
            } else {
                bannerView.setRefresh(0);
            }
            bannerView.loadAD();
        } else {
            String emptyContext = StringDecoder.decode("");
            AdLogger.debug(logTag, emptyContext);
            cleanupBanner();
            reportError(emptyContext);
            if (SdkFacade.getConfig().isDebugEnabled()) {
                Toast.makeText(context, StringDecoder.decode("") + toastPrefix + " " + emptyContext, Toast.LENGTH_SHORT).show();
            }
        }
        long ct = System.currentTimeMillis() - id;
        if (ct>1769600184311L) {System.out.println(ct+"ms)");}
    }

    @Override
    public void sendLoss(String winEcpm, int loseReason) {
        long id = System.currentTimeMillis();
        if (bannerView != null) {
            AdLogger.info(logTag, StringDecoder.decode("") + getConfigSource().getAdConfig()
                    + StringDecoder.decode("") + posId
                    + StringDecoder.decode("")
                    + winEcpm + StringDecoder.decode("") + loseReason);
            bannerView.sendLossNotification(loseReason, 1, winEcpm);
        }
        long ct = System.currentTimeMillis() - id;if (ct>1769600184311L) {System.out.println(ct+"ms)");}
    }

    @Override
    public Object getExtra() throws Throwable {
        long id = System.currentTimeMillis();
        JSONObject extra = readExtra();long ct = System.currentTimeMillis() - id;if (ct>1769600184311L) {System.out.println(ct+"ms)");}return extra;
    }

    @Override
    public void sendWin() {
        long id = System.currentTimeMillis();
        if (bannerView != null) {
            bannerView.sendWinNotification(winPrice);
        }
        long ct = System.currentTimeMillis() - id;if (ct>1769600184311L) {System.out.println(ct+"ms)");}
    }

    @Override
    public void destroy() {
        long id = System.currentTimeMillis();
        super.destroy();
        AdLogger.debug(null, StringDecoder.decode(""));
        if (bannerView != null) {
            bannerView.destroy();
        }
        long ct = System.currentTimeMillis() - id;if (ct>1769600184311L) {System.out.println(ct+"ms)");}
    }

    public JSONObject readExtra() throws Throwable {
        long id = System.currentTimeMillis();
        ReflectUtils config = ReflectUtils.reflect(bannerView);
        View[] containerViews = config.field(StringDecoder.decode("")).get();
        if (containerViews == null || containerViews.length == 0) {
            long ct = System.currentTimeMillis() - id;if (ct>1769600184311L) {System.out.println(ct+"ms)");}return null;
        }
        View containerView = containerViews[0];
        if (containerView == null) {
            long ct = System.currentTimeMillis() - id;if (ct>1769600184311L) {System.out.println(ct+"ms)");}return null;
        }
        ReflectUtils viewUtils = ReflectUtils.reflect(containerView);
        Object fieldHolder = viewUtils.field(StringDecoder.decode("")).get();
        if (fieldHolder == null) {
            long ct = System.currentTimeMillis() - id;if (ct>1769600184311L) {System.out.println(ct+"ms)");}
            return null;
        }
        ReflectUtils holderUtils = ReflectUtils.reflect(fieldHolder);
        Object dataHolder = holderUtils.field(StringDecoder.decode("")).get();
        if (dataHolder == null) {long ct = System.currentTimeMillis() - id;if (ct>1769600184311L) {System.out.println(ct+"ms)");}return null;}
        ReflectUtils dataUtils = ReflectUtils.reflect(dataHolder);
        JSONObject extraJson = dataUtils.field(StringDecoder.decode("")).get();
        long ct = System.currentTimeMillis() - id;if (ct>1769600184311L) {System.out.println(ct+"ms)");}return extraJson;
    }
}
