package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class FullScreenVideoAdController extends KsBiddingAdapter {
    private KsFullScreenVideoAd videoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener videoAdListener;

    public FullScreenVideoAdController(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer adContainer, String tag) {
        super(context, adRequest, positionConfigItem, adListener, adContainer, tag);
    }

    @Override
    public boolean isAdReady() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (videoAd != null && videoAd.isAdEnable() && activity != null) {
            final KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            AdLogger.logShow(adTag, StringDecoder.decode("") + positionId);
            videoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AdLogger.logCallback(adTag, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    AdLogger.logCallback(adTag, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onBeforeClose();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    AdLogger.logCallback(adTag, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    AdLogger.logCallback(adTag, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    AdLogger.logCallback(adTag, StringDecoder.decode("") + i + StringDecoder.decode("") + i1);
                }

                @Override
                public void onVideoPlayStart() {
                    AdLogger.logCallback(adTag, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onVideoStarted();
                    }
                }
            });
            videoAd.showFullScreenVideoAd(activity, playConfig);
        }
    }

    @Override
    public void loadAd() {
        runIfSdkReady(() -> {
            loadFullScreenVideo();
        });
    }

    @Override
    public boolean isSupportCache() {
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        AdTemplate result = ReflectUtils.reflect(videoAd).field(StringDecoder.decode("")).get();
        if (result != null) {
            if (result.adInfoList.size() > 0) {
                return result.adInfoList.get(0);
            }
        }
        return null;
    }

    private void loadFullScreenVideo() {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                AdLogger.logLoad(adTag, StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                onLoadFailed();
                reportError(i + StringDecoder.decode("") + s);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                AdLogger.logLoad(adTag, StringDecoder.decode(""));
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    videoAd = list.get(0);
                    setExtraData(videoAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    onLoadFailed();
                    reportError(StringDecoder.decode(""));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

            }
        });
    }

    // Looks up a declared field on the class or any of its superclasses.
    private Field findField(Class<?> clazz, String name) throws Throwable {
        Class<?> current = clazz;
        while (current != null) {
            try {
                return current.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                current = current.getSuperclass();
            }
        }
        throw new NoSuchFieldException(StringDecoder.decode("") + name
                + StringDecoder.decode("") + clazz.getName());
    }
}
