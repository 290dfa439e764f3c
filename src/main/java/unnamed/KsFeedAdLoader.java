package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class KsFeedAdLoader extends KsBiddingAdapter {

    private KsFeedAd feedAd;
    private KsFeedAd.AdInteractionListener interactionListener;

    public KsFeedAdLoader(Context context,
                          AdRequest2 adRequest,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener loadCallback,
                          AdContainer adContainer,
                          String slotId
    ) {
        super(context, adRequest, positionConfigItem, loadCallback, adContainer, slotId
        );
    }

    @Override
    public void loadAd() {
        KsScene.Builder sceneBuilder = createSceneBuilder();
        sceneBuilder.adNum(1);
        if (activityHolder != null && activityHolder.getContainerView() != null) {
            int adViewWidth = activityHolder.getContainerView().getWidth();
            if (adViewWidth != 0) {
                sceneBuilder.width(adViewWidth);
            }
        }

        runIfSdkReady(() -> loadFeedAd(sceneBuilder));
    }

    private void loadFeedAd(KsScene.Builder builder) {
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadConfigFeedAd(builder.build(),
                new KsLoadManager.FeedAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        AdLogger.logDebug(slotId, StringDecoder.decode("") + code
                                + StringDecoder.decode("") + msg);
                        onLoadFailed();
                        reportError(code + StringDecoder.decode("") + msg);
                    }

                    @Override
                    public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                        AdLogger.logDebug(slotId, StringDecoder.decode(""));
                        if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                            feedAd = adList.get(0);
                            setExtraData(feedAd.getMediaExtraInfo());
                            //是否开启声音-快手信息流使用
                            feedAd.setVideoSoundEnable(false);
                            interactionListener = new KsFeedAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    AdLogger.logInfo(slotId, StringDecoder.decode(""));
                                    if (adListener != null) {
                                        adListener.onAdClicked();
                                    }
                                }

                                @Override
                                public void onAdShow() {
                                    AdLogger.logInfo(slotId, StringDecoder.decode(""));
                                    if (adListener != null) {
                                        adListener.onAdShow();
                                    }
                                }

                                @Override
                                public void onDislikeClicked() {
                                    AdLogger.logInfo(slotId, StringDecoder.decode(""));
                                    if (adListener != null) {
                                        adListener.onAdClosed();
                                    }
                                }

                                @Override
                                public void onDownloadTipsDialogShow() {

                                }

                                @Override
                                public void onDownloadTipsDialogDismiss() {

                                }
                            };
                            //注册广告点击展示事件的监听器
                            feedAd.setAdInteractionListener(interactionListener);
                            //广告加载回调
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        } else {
                            onLoadFailed();
                            reportError(StringDecoder.decode(""));
                        }
                    }
                });
    }

    @Override
    public boolean isAdReady() {
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        AdInfo info = (AdInfo) ReflectUtils.reflect(feedAd).field(StringDecoder.decode("")).get();
        return info;
    }

    @Override
    public void addAdViewTo(Activity activity) {
        if (feedAd != null && activity != null) {
            if (feedAd.getFeedView(activity).getParent() == null && activityHolder != null && activityHolder.getContainerView() != null) {
                AdLogger.logWarn(slotId, StringDecoder.decode("") + positionInfo);
                //注册广告点击展示事件的监听器
                feedAd.setAdInteractionListener(interactionListener);
                activityHolder.getContainerView().addView(feedAd.getFeedView(activity));
            }
        }
    }
}
