package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class GdtInterstitialAdapter extends BaseRewardAd {

    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAdapter(Context context, AdRequest2 adRequest2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer adContainer, String s) {
        super(context, adRequest2, positionConfigItem, adListener, adContainer, s);
    }

    private void applyVideoOption() {
        long _ts = System.currentTimeMillis();
        if (interstitialAd != null) {
            // 0 keeps the SDK default, 1 mutes, any other value plays with sound
            int mode = muteMode;
            if (mode != 0) {
                boolean muted = mode == 1;
                VideoOption option = new VideoOption.Builder()
                        .setAutoPlayMuted(muted)
                        .setDetailPageMuted(muted)
                        .build();
                interstitialAd.setVideoOption(option);
            }
        }
        long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184316L) System.out.println(_cost + "ms)");
    }

    @Override
    public boolean isAdReady() {
        long _ts = System.currentTimeMillis();
        try {
            return true;
        } finally {
            long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184316L) System.out.println(_cost + "ms)");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long _ts = System.currentTimeMillis();
        try {
            if (interstitialAd != null) {
                interstitialAd.showFullScreenAD(activity);
            }
        } finally {
            long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184316L) System.out.println(_cost + "ms)");
        }
    }

    public JSONObject buildAdInfo() throws Throwable {
        long _ts = System.currentTimeMillis();
        try {
            return extractAdInfo(interstitialAd);
        } finally {
            long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184316L) System.out.println(_cost + "ms)");
        }
    }

    @Override
    public void loadAd() {
        long _ts = System.currentTimeMillis();
        try {
            if (getActivity() == null) {
                String message = StringDecoder.decode("");
                AdLogger.debug(logTag, message);
                markLoadFailed();
                dispatchLoadFailed(message);
                if (SdkFacade.getInstance().isDebug()) {
                    Toast.makeText(context, StringDecoder.decode("") + displayName + " " + message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {

                @Override
                public void onADReceive() {
                    long _ts = System.currentTimeMillis();
                    try {
                        AdLogger.debug(null, StringDecoder.decode(""));
                        GdtInterstitialAdapter.this.onPriceResult(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                        GdtInterstitialAdapter.this.setExtras(interstitialAd.getExtraInfo());
                        GdtInterstitialAdapter.this.loaded = true;
                        if (GdtInterstitialAdapter.this.adListener != null) {
                            GdtInterstitialAdapter.this.adListener.onAdLoaded();
                        }
                        interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                            @Override
                            public void onVideoInit() {
                                long _ts = System.currentTimeMillis();
                                try {
                                    AdLogger.debug(null, StringDecoder.decode(""));
                                } finally {
                                    long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184315L) System.out.println(_cost + "ms)");
                                }
                            }

                            @Override
                            public void onVideoStart() {
                                long _ts = System.currentTimeMillis();
                                try {
                                    AdLogger.debug(null, StringDecoder.decode(""));
                                } finally {
                                    long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184315L) System.out.println(_cost + "ms)");
                                }
                            }

                            @Override
                            public void onVideoPause() {
                                long _ts = System.currentTimeMillis();
                                try {
                                    AdLogger.debug(null, StringDecoder.decode(""));
                                } finally {
                                    long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184315L) System.out.println(_cost + "ms)");
                                }
                            }

                            @Override
                            public void onVideoReady(long l) {
                                long _ts = System.currentTimeMillis();
                                try {
                                    AdLogger.debug(null, StringDecoder.decode("") + l);
                                } finally {
                                    long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184315L) System.out.println(_cost + "ms)");
                                }
                            }

                            @Override
                            public void onVideoLoading() {
                                long _ts = System.currentTimeMillis();
                                try {
                                    AdLogger.debug(null, StringDecoder.decode(""));
                                } finally {
                                    long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184315L) System.out.println(_cost + "ms)");
                                }
                            }

                            @Override
                            public void onVideoError(AdError adError) {
                                long _ts = System.currentTimeMillis();
                                try {
                                    AdLogger.debug(null, StringDecoder.decode("") + (adError != null ?
                                            StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode()
                                            : ""));
                                } finally {
                                    long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184315L) System.out.println(_cost + "ms)");
                                }
                            }

                            @Override
                            public void onVideoPageOpen() {
                                long _ts = System.currentTimeMillis();
                                try {
                                    AdLogger.debug(null, StringDecoder.decode(""));
                                } finally {
                                    long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184315L) System.out.println(_cost + "ms)");
                                }
                            }

                            @Override
                            public void onVideoPageClose() {
                                long _ts = System.currentTimeMillis();
                                try {
                                    AdLogger.debug(null, StringDecoder.decode(""));
                                } finally {
                                    long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184315L) System.out.println(_cost + "ms)");
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                long _ts = System.currentTimeMillis();
                                try {
                                    AdLogger.debug(null, StringDecoder.decode(""));
                                    if (GdtInterstitialAdapter.this.adListener != null) {
                                        GdtInterstitialAdapter.this.adListener.onVideoFinish();
                                    }
                                } finally {
                                    long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184315L) System.out.println(_cost + "ms)");
                                }
                            }
                        });
                    } finally {
                        long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184315L) System.out.println(_cost + "ms)");
                    }
                }

                @Override
                public void onADExposure() {
                    long _ts = System.currentTimeMillis();
                    try {
                        AdLogger.debug(null, StringDecoder.decode(""));
                        if (GdtInterstitialAdapter.this.adListener != null) {
                            GdtInterstitialAdapter.this.adListener.onAdShowed();
                        }
                    } finally {
                        long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184315L) System.out.println(_cost + "ms)");
                    }
                }

                @Override
                public void onADClosed() {
                    long _ts = System.currentTimeMillis();
                    try {
                        AdLogger.debug(null, StringDecoder.decode(""));
                        if (GdtInterstitialAdapter.this.adListener != null) {
                            GdtInterstitialAdapter.this.adListener.onAdDismissed();
                            GdtInterstitialAdapter.this.adListener.onAdClosed();
                        }
                    } finally {
                        long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184315L) System.out.println(_cost + "ms)");
                    }
                }

                @Override
                public void onADLeftApplication() {
                    long _ts = System.currentTimeMillis();
                    try {
                    } finally {
                        long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184315L) System.out.println(_cost + "ms)");
                    }
                }

                @Override
                public void onADOpened() {
                    long _ts = System.currentTimeMillis();
                    try {
                        AdLogger.debug(null, StringDecoder.decode(""));
                    } finally {
                        long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184315L) System.out.println(_cost + "ms)");
                    }
                }

                @Override
                public void onADClicked() {
                    long _ts = System.currentTimeMillis();
                    try {
                        AdLogger.debug(null, StringDecoder.decode(""));
                        if (GdtInterstitialAdapter.this.adListener != null) {
                            GdtInterstitialAdapter.this.adListener.onAdClicked();
                        }
                    } finally {
                        long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184315L) System.out.println(_cost + "ms)");
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    long _ts = System.currentTimeMillis();
                    try {
                        String detail = "";
                        GdtInterstitialAdapter.this.reportEvent(detail, 0, 3);
                        AdLogger.debug(null, StringDecoder.decode("") + adError.getErrorMsg());
                        GdtInterstitialAdapter.this.markLoadFailed();
                        GdtInterstitialAdapter.this.dispatchLoadFailed(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                    } finally {
                        long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184315L) System.out.println(_cost + "ms)");
                    }
                }

                @Override
                public void onRenderSuccess() {
                    long _ts = System.currentTimeMillis();
                    try {
                    } finally {
                        long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184315L) System.out.println(_cost + "ms)");
                    }
                }

                @Override
                public void onRenderFail() {
                    long _ts = System.currentTimeMillis();
                    try {
                    } finally {
                        long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184315L) System.out.println(_cost + "ms)");
                    }
                }

                @Override
                public void onVideoCached() {
                    long _ts = System.currentTimeMillis();
                    try {
                        AdLogger.debug(null, StringDecoder.decode(""));
                    } finally {
                        long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184315L) System.out.println(_cost + "ms)");
                    }
                }
            };
            Activity activity = getActivity();
            if (TextUtils.isEmpty(bidToken)) {
                interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener);
            } else {
                interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener, null, bidToken);
            }
            applyVideoOption();
            interstitialAd.loadFullScreenAD();
        } finally {
            long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184316L) System.out.println(_cost + "ms)");
        }
    }

    @Override
    public void notifyLoss(String s, int price) {
        long _ts = System.currentTimeMillis();
        try {
            if (interstitialAd != null) {
                AdLogger.info(logTag, StringDecoder.decode("") + getAdSource().getSdkName() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + s + StringDecoder.decode("") + price);
                interstitialAd.sendLossNotification(price, 1, s);
            }
        } finally {
            long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184316L) System.out.println(_cost + "ms)");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long _ts = System.currentTimeMillis();
        try {
            return AdSourceType.REWARD_VIDEO;
        } finally {
            long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184316L) System.out.println(_cost + "ms)");
        }
    }

    @Override
    public boolean supportsBidding() {
        long _ts = System.currentTimeMillis();
        try {
            return true;
        } finally {
            long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184316L) System.out.println(_cost + "ms)");
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long _ts = System.currentTimeMillis();
        try {
            return buildAdInfo();
        } finally {
            long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184316L) System.out.println(_cost + "ms)");
        }
    }

    @Override
    public void notifyWin() {
        long _ts = System.currentTimeMillis();
        try {
            if (interstitialAd != null) {
                interstitialAd.sendWinNotification(winPrice);
            }
        } finally {
            long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184316L) System.out.println(_cost + "ms)");
        }
    }

    @Override
    public void destroy() {
        long _ts = System.currentTimeMillis();
        try {
            super.destroy();
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
        } finally {
            long _cost = System.currentTimeMillis() - _ts; if (_cost > 1769600184316L) System.out.println(_cost + "ms)");
        }
    }
}
