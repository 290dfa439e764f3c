package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class BaiduRewardVideoAdapter extends BiddingAdLoader
{
    private RewardVideoAd rewardVideoAd;

    public BaiduRewardVideoAdapter(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, AdContainer adContainer, String positionId) {
        super(context, adRequest, positionConfigItem, listener, adContainer, positionId);
    }

    public static AdListener listenerForPlayCompletionCheck(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172463L) {
            System.out.println(elapsed + "ms)");
        }
        return listener;
    }

    public static AdListener listenerForRewardGranted(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172463L) {
            System.out.println(elapsed + "ms)");
        }
        return listener;
    }

    public static void destroyAdOnFailure(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.destroyAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172463L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static AdListener listenerForLoaded(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172463L) {
            System.out.println(elapsed + "ms)");
        }
        return listener;
    }

    public static void recordDownloadError(BaiduRewardVideoAdapter adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.recordError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172463L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static String positionIdForClick(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172462L) {
            System.out.println(elapsed + "ms)");
        }
        return id;
    }

    public static String positionIdForClose(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172462L) {
            System.out.println(elapsed + "ms)");
        }
        return id;
    }

    public static String positionIdForRewardGranted(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172463L) {
            System.out.println(elapsed + "ms)");
        }
        return id;
    }

    public static AdListener listenerForClick(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172462L) {
            System.out.println(elapsed + "ms)");
        }
        return listener;
    }

    public static AdListener listenerForClosed(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172462L) {
            System.out.println(elapsed + "ms)");
        }
        return listener;
    }

    public static String positionIdForShow(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172462L) {
            System.out.println(elapsed + "ms)");
        }
        return id;
    }

    public static AdListener listenerForSkip(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172463L) {
            System.out.println(elapsed + "ms)");
        }
        return listener;
    }

    public static AdListener listenerForShowCheck(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172462L) {
            System.out.println(elapsed + "ms)");
        }
        return listener;
    }

    public static AdListener listenerForPlayCompletion(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172463L) {
            System.out.println(elapsed + "ms)");
        }
        return listener;
    }

    public static AdListener listenerForBeforeClose(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172462L) {
            System.out.println(elapsed + "ms)");
        }
        return listener;
    }

    public static AdListener listenerForSkipCheck(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172463L) {
            System.out.println(elapsed + "ms)");
        }
        return listener;
    }

    public static String positionIdForFailure(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172462L) {
            System.out.println(elapsed + "ms)");
        }
        return id;
    }

    public static AdListener listenerForShow(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172462L) {
            System.out.println(elapsed + "ms)");
        }
        return listener;
    }

    public static AdListener listenerForClickCheck(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172462L) {
            System.out.println(elapsed + "ms)");
        }
        return listener;
    }

    public static void recordLoadError(BaiduRewardVideoAdapter adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.recordError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172462L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static String positionIdForDownloadSuccess(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172463L) {
            System.out.println(elapsed + "ms)");
        }
        return id;
    }

    public static String positionIdForRewardVerify(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172463L) {
            System.out.println(elapsed + "ms)");
        }
        return id;
    }

    public static RewardVideoAd rewardVideoAdOf(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd ad = adapter.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172463L) {
            System.out.println(elapsed + "ms)");
        }
        return ad;
    }

    public static AdListener listenerForRewardVerifyCheck(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172463L) {
            System.out.println(elapsed + "ms)");
        }
        return listener;
    }

    public static String positionIdForSkip(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172463L) {
            System.out.println(elapsed + "ms)");
        }
        return id;
    }

    public static void destroyAdOnDownloadFailure(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.destroyAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172463L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static AdListener listenerForLoadedCheck(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172463L) {
            System.out.println(elapsed + "ms)");
        }
        return listener;
    }

    public static AdListener listenerForRewardFailure(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172463L) {
            System.out.println(elapsed + "ms)");
        }
        return listener;
    }

    public static AdListener listenerForCloseCheck(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172462L) {
            System.out.println(elapsed + "ms)");
        }
        return listener;
    }

    public static String positionIdForLoaded(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172463L) {
            System.out.println(elapsed + "ms)");
        }
        return id;
    }

    public static String positionIdForDownloadFailure(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172463L) {
            System.out.println(elapsed + "ms)");
        }
        return id;
    }

    public static String positionIdForPlayCompletion(BaiduRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172463L) {
            System.out.println(elapsed + "ms)");
        }
        return id;
    }

    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd ad = this.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172462L) {
            System.out.println(elapsed + "ms)");
        }
        return ad;
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean supported = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172462L) {
            System.out.println(elapsed + "ms)");
        }
        return supported;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        this.rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172462L) {
            System.out.println(elapsed + "ms)");
        }
    }

    // Reads the SDK's inner ad object through two nested fields by reflection.
    @Override
    public Object loadAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd)
                .field(StringDecoder.decode("")).get())
                .field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172462L) {
            System.out.println(elapsed + "ms)");
        }
        return adObject;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        (this.rewardVideoAd = new RewardVideoAd(this.context, this.placementId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(BaiduRewardVideoAdapter.positionIdForClick(BaiduRewardVideoAdapter.this), StringDecoder.decode(""));
                if (BaiduRewardVideoAdapter.listenerForClickCheck(BaiduRewardVideoAdapter.this) != null) {
                    BaiduRewardVideoAdapter.listenerForClick(BaiduRewardVideoAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1769600172461L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onAdClose(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(BaiduRewardVideoAdapter.positionIdForClose(BaiduRewardVideoAdapter.this), StringDecoder.decode(""));
                if (BaiduRewardVideoAdapter.listenerForCloseCheck(BaiduRewardVideoAdapter.this) != null) {
                    BaiduRewardVideoAdapter.listenerForBeforeClose(BaiduRewardVideoAdapter.this).onBeforeClose();
                    BaiduRewardVideoAdapter.listenerForClosed(BaiduRewardVideoAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1769600172461L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onAdFailed(String message) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logError(BaiduRewardVideoAdapter.positionIdForFailure(BaiduRewardVideoAdapter.this), StringDecoder.decode("") + message);
                BaiduRewardVideoAdapter.recordLoadError(BaiduRewardVideoAdapter.this, message);
                BaiduRewardVideoAdapter.destroyAdOnFailure(BaiduRewardVideoAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1769600172461L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(BaiduRewardVideoAdapter.positionIdForLoaded(BaiduRewardVideoAdapter.this), StringDecoder.decode(""));
                BaiduRewardVideoAdapter adapter = BaiduRewardVideoAdapter.this;
                adapter.reportBiddingPrice(BaiduRewardVideoAdapter.rewardVideoAdOf(adapter).getPECPM(),
                        BaiduRewardVideoAdapter.rewardVideoAdOf(BaiduRewardVideoAdapter.this).getECPMLevel());
                if (BaiduRewardVideoAdapter.listenerForLoadedCheck(BaiduRewardVideoAdapter.this) != null) {
                    BaiduRewardVideoAdapter.listenerForLoaded(BaiduRewardVideoAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1769600172462L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(BaiduRewardVideoAdapter.positionIdForShow(BaiduRewardVideoAdapter.this), StringDecoder.decode(""));
                if (BaiduRewardVideoAdapter.listenerForShowCheck(BaiduRewardVideoAdapter.this) != null) {
                    BaiduRewardVideoAdapter.listenerForShow(BaiduRewardVideoAdapter.this).onAdShown();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1769600172461L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(BaiduRewardVideoAdapter.positionIdForSkip(BaiduRewardVideoAdapter.this), StringDecoder.decode(""));
                if (BaiduRewardVideoAdapter.listenerForSkipCheck(BaiduRewardVideoAdapter.this) != null) {
                    BaiduRewardVideoAdapter.listenerForSkip(BaiduRewardVideoAdapter.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1769600172462L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onRewardVerify(boolean verified) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(BaiduRewardVideoAdapter.positionIdForRewardVerify(BaiduRewardVideoAdapter.this), StringDecoder.decode("") + verified);
                if (BaiduRewardVideoAdapter.listenerForRewardVerifyCheck(BaiduRewardVideoAdapter.this) != null) {
                    if (verified) {
                        AdLogger.logInfo(BaiduRewardVideoAdapter.positionIdForRewardGranted(BaiduRewardVideoAdapter.this), StringDecoder.decode(""));
                        BaiduRewardVideoAdapter.listenerForRewardGranted(BaiduRewardVideoAdapter.this).onRewardGranted();
                    } else {
                        ((AdConfig) BaiduRewardVideoAdapter.listenerForRewardFailure(BaiduRewardVideoAdapter.this))
                                .onError(new AdErrorInfo(-500, StringDecoder.decode("")));
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1769600172462L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logError(BaiduRewardVideoAdapter.positionIdForDownloadFailure(BaiduRewardVideoAdapter.this), StringDecoder.decode(""));
                BaiduRewardVideoAdapter.recordDownloadError(BaiduRewardVideoAdapter.this, StringDecoder.decode(""));
                BaiduRewardVideoAdapter.destroyAdOnDownloadFailure(BaiduRewardVideoAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1769600172461L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(BaiduRewardVideoAdapter.positionIdForDownloadSuccess(BaiduRewardVideoAdapter.this), StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1769600172461L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(BaiduRewardVideoAdapter.positionIdForPlayCompletion(BaiduRewardVideoAdapter.this), StringDecoder.decode(""));
                if (BaiduRewardVideoAdapter.listenerForPlayCompletionCheck(BaiduRewardVideoAdapter.this) != null) {
                    BaiduRewardVideoAdapter.listenerForPlayCompletion(BaiduRewardVideoAdapter.this).onPlayCompleted();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1769600172461L) {
                    System.out.println(elapsed + "ms)");
                }
            }
        }, false)).setAppSid(SdkFacade.getConfig().getAppSid());
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        this.rewardVideoAd.setUserId(this.getUserId());
        this.rewardVideoAd.setExtraInfo(this.buildExtraInfo(true));
        this.rewardVideoAd.setRequestParameters(this.buildRequestParameters().build());
        this.rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172462L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172462L) {
            System.out.println(elapsed + "ms)");
        }
        return type;
    }

    @Override
    public boolean isPreloadSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172462L) {
            System.out.println(elapsed + "ms)");
        }
        return true;
    }
}
