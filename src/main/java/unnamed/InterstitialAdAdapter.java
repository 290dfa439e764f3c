package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class InterstitialAdAdapter extends BaseRewardAd {
    private UnifiedInterstitialAD interstitialAD;

    public InterstitialAdAdapter(
            Context context,
            AdRequest2 adRequest,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener adListener,
            AdContainer adContainer,
            String label
    ) {
        super(context, adRequest, configItem, adListener, adContainer, label);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void show2(Activity activity) {
        if (interstitialAD != null) {
            applyVideoOption();
            interstitialAD.show(activity);
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return getAdInfoJson();
    }

    @Override
    public void reportWin() {
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(winPrice);
        }
    }

    private void applyVideoOption() {
        if (interstitialAD != null) {
            if (muteMode != 0) {
                boolean isMute = muteMode == 0x01;
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(isMute)
                        .setDetailPageMuted(isMute)
                        .build();
                interstitialAD.setVideoOption(videoOption);
            }
        }
    }

    @Override
    public void reportLoss(String bidderId, int lossPrice) {
        if (interstitialAD != null) {
            AdLogger.warn(requestId, StringDecoder.decode("")
                    + getAdRequest().getRequestId()
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("")
                    + bidderId + StringDecoder.decode("") + lossPrice);
            interstitialAD.sendLossNotification(lossPrice, 0x01, bidderId);
        }
    }

    public JSONObject getAdInfoJson() throws Throwable {
        return extractAdInfo(interstitialAD);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    @Override
    public void loadAd() {
        if (getCurrentActivity() == null) {
            String errMsg = StringDecoder.decode("");
            AdLogger.info(requestId, errMsg);
            clearAdState();
            storeRequestId(errMsg);

            if (SdkFacade.getConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode("") + positionLabel + " " + errMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener ksInteractionListener = new UnifiedInterstitialADListener() {

            @Override
            public void onNoAD(AdError errorCode) {

                AdLogger.info(getRequestIdValue(InterstitialAdAdapter.this), StringDecoder.decode("") + errorCode.getErrorMsg());

                reportEvent("", 0x00, 0x03);

                resetAd(InterstitialAdAdapter.this);

                setRequestId(InterstitialAdAdapter.this, errorCode.getErrorCode() + StringDecoder.decode("") + errorCode.getErrorMsg());
            }

            @Override
            public void onADReceive() {
                AdLogger.info(getRequestId(InterstitialAdAdapter.this), StringDecoder.decode(""));
                onPriceResult(
                        getInterstitialAD(InterstitialAdAdapter.this).getECPM(),
                        getInterstitialAD(InterstitialAdAdapter.this).getECPMLevel()
                );
                setExtras(getInterstitialAD(InterstitialAdAdapter.this).getExtraInfo());
                setAdLoaded(InterstitialAdAdapter.this, true);
                if (getAdListenerHandle(InterstitialAdAdapter.this) != null) {
                    getAdListenerCopy(InterstitialAdAdapter.this).onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADExposure() {
                AdLogger.info(getRequestIdCopy(InterstitialAdAdapter.this), StringDecoder.decode(""));

                if (getAdListenerExposed(InterstitialAdAdapter.this) != null) {
                    getAdListenerRef(InterstitialAdAdapter.this).onAdExposed();
                }
            }

            @Override
            public void onADClicked() {

                AdLogger.info(getRequestIdText(InterstitialAdAdapter.this), StringDecoder.decode(""));

                if (getAdListenerSnapshot(InterstitialAdAdapter.this) != null) {
                    getAdListener(InterstitialAdAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADClosed() {

                AdLogger.info(null, StringDecoder.decode(""));

                if (getAdListenerLoaded(InterstitialAdAdapter.this) != null) {
                    getAdListenerClosed(InterstitialAdAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        };

        Activity a = getCurrentActivity();
        if (TextUtils.isEmpty(token)) {
            interstitialAD = new UnifiedInterstitialAD(a, positionId, ksInteractionListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(a, positionId, ksInteractionListener, null, token);
        }
        applyVideoOption();
        interstitialAD.loadAD();
    }

    public static UnifiedInterstitialAD getInterstitialAD(InterstitialAdAdapter data) {
        return data.interstitialAD;
    }

    public static AdListener getAdListenerRef(InterstitialAdAdapter data) {
        return data.adListener;
    }

    public static String getRequestId(InterstitialAdAdapter data) {
        return data.requestId;
    }

    public static String getRequestIdCopy(InterstitialAdAdapter data) {
        return data.requestId;
    }

    public static void setRequestId(InterstitialAdAdapter data, String value) {
        data.storeRequestId(value);
    }

    public static AdListener getAdListenerCopy(InterstitialAdAdapter data) {
        return data.adListener;
    }

    public static AdListener getAdListener(InterstitialAdAdapter data) {
        return data.adListener;
    }

    public static AdListener getAdListenerSnapshot(InterstitialAdAdapter data) {
        return data.adListener;
    }

    public static AdListener getAdListenerHandle(InterstitialAdAdapter data) {
        return data.adListener;
    }

    public static AdListener getAdListenerLoaded(InterstitialAdAdapter data) {
        return data.adListener;
    }

    public static AdListener getAdListenerClosed(InterstitialAdAdapter data) {
        return data.adListener;
    }

    public static AdListener getAdListenerExposed(InterstitialAdAdapter data) {
        return data.adListener;
    }

    public static String getRequestIdValue(InterstitialAdAdapter data) {
        return data.requestId;
    }

    public static String getRequestIdText(InterstitialAdAdapter data) {
        return data.requestId;
    }

    public static void resetAd(InterstitialAdAdapter data) {
        data.clearAdState();
    }

    public static boolean setAdLoaded(InterstitialAdAdapter data, boolean value) {
        data.adLoaded = value;
        return value;
    }
}
