package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 基于 NativeExpressAD 的模板信息流广告
 */
public class ExpressFeedAd extends BaseRewardAd {
    private NativeExpressADView adView;

    public ExpressFeedAd(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem position, AdListener adListener, AdContainer adContainer, String str) {
        super(context, request, position, adListener, adContainer, str);
    }

    @Override
    public void showInActivity(Activity activity) {
        long ming_reverse_line = System.currentTimeMillis();
        //确保layout是脱离状态的
        if (adView != null && adView.getParent() == null && activityHolder != null) {
        ViewGroup adContainer = activityHolder.getContainerView();
        if (adContainer != null) {
            adView.render();
            //设置宽度为占满，高度自适应
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            final FrameLayout layout = new FrameLayout(activity);
            layoutParams.gravity = Gravity.CENTER;
            adContainer.addView(layout, layoutParams);
            //布局加入容器
            FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            adParams.gravity = Gravity.CENTER;
            layout.addView(adView, adParams);

            AdViewUtils.bindDetachCallback(layout, adView, () -> destroyAdView());
        }
        }
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
    }

    @Override
    public void loadAd() {
        long ming_reverse_line = System.currentTimeMillis();
        final NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                long ming_reverse_line = System.currentTimeMillis();
                AdLogger.info(ExpressFeedAd.getNoAdLogTag(ExpressFeedAd.this),StringDecoder.decode(""));
                ExpressFeedAd.this.reportEvent("",0,3);
                ExpressFeedAd.notifyAdFailedNoAd(ExpressFeedAd.this);
                ExpressFeedAd.reportError(ExpressFeedAd.this,adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
                if (ming_reverse_anchor> 1769600184316L) {
                    System.out.println(ming_reverse_anchor + "ms)");
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                long ming_reverse_line = System.currentTimeMillis();
                AdLogger.info(ExpressFeedAd.getLoadLogTag(ExpressFeedAd.this),StringDecoder.decode(""));
                if (adList != null && !adList.isEmpty()) {
                    //用于展示返回的广告
                    setAdView(ExpressFeedAd.this,adList.get(0));
                    //获取绑定的广告数据
                    final AdData adData = getAdView(ExpressFeedAd.this).getBoundData();
                    if (adData != null) {
                        //存储价格
                        onPriceResult(adData.getECPM(),adData.getECPMLevel());
                    }
                    //保存额外信息
                    setExtras(getAdView(ExpressFeedAd.this).getExtraInfo());
                    //标记为已加载
                    setLoaded(ExpressFeedAd.this,true);
                    //加载成功回调
                    if (ExpressFeedAd.getAdListenerForLoaded(ExpressFeedAd.this) != null) {
                        ExpressFeedAd.getAdListenerForLoad(ExpressFeedAd.this).onAdLoaded();
                    }
                } else {
                    //没有广告，按加载失败处理
                    notifyAdFailed(ExpressFeedAd.this);
                }
                long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
                if (ming_reverse_anchor> 1769600184316L) {
                    System.out.println(ming_reverse_anchor + "ms)");
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                long ming_reverse_line = System.currentTimeMillis();
                AdLogger.info(ExpressFeedAd.getTag(ExpressFeedAd.this),StringDecoder.decode(""));
                long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
                if (ming_reverse_anchor> 1769600184316L) {
                    System.out.println(ming_reverse_anchor + "ms)");
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                long ming_reverse_line = System.currentTimeMillis();
                AdLogger.info(ExpressFeedAd.getExposureLogTag(ExpressFeedAd.this),StringDecoder.decode(""));
                long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
                if (ming_reverse_anchor> 1769600184316L) {
                    System.out.println(ming_reverse_anchor + "ms)");
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                long ming_reverse_line = System.currentTimeMillis();
                AdLogger.info(ExpressFeedAd.getLeaveLogTag(ExpressFeedAd.this),StringDecoder.decode(""));
                //发送展示事件
                if (ExpressFeedAd.getAdListenerForRender(ExpressFeedAd.this) != null) ExpressFeedAd.getAdListener(ExpressFeedAd.this).onAdShowed();
                long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
                if (ming_reverse_anchor> 1769600184316L) {
                    System.out.println(ming_reverse_anchor + "ms)");
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                long ming_reverse_line = System.currentTimeMillis();
                AdLogger.info(ExpressFeedAd.getClickLogTag(ExpressFeedAd.this),StringDecoder.decode(""));
                //发送点击事件
                if (ExpressFeedAd.getAdListenerForLeave(ExpressFeedAd.this) != null) ExpressFeedAd.getAdListenerForClick(ExpressFeedAd.this).onAdClicked();
                long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
                if (ming_reverse_anchor> 1769600184316L) {
                    System.out.println(ming_reverse_anchor + "ms)");
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                long ming_reverse_line = System.currentTimeMillis();
                AdLogger.info(ExpressFeedAd.getCloseLogTag(ExpressFeedAd.this),StringDecoder.decode(""));
                //发送关闭事件
                if (ExpressFeedAd.getAdListenerForClose(ExpressFeedAd.this) != null) ExpressFeedAd.getCloseAdListener(ExpressFeedAd.this).onAdClosed();
                long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
                if (ming_reverse_anchor> 1769600184316L) {
                    System.out.println(ming_reverse_anchor + "ms)");
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                long ming_reverse_line = System.currentTimeMillis();
                AdLogger.info(ExpressFeedAd.getLogTag(ExpressFeedAd.this),StringDecoder.decode(""));
                long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
                if (ming_reverse_anchor> 1769600184316L) {
                    System.out.println(ming_reverse_anchor + "ms)");
                }
            }
        };
        int width = 320;
        //Activity获取
        ContextWrapper adContext = getActivityWrapper();
        if (adContext == null) adContext = appContext;
        if (activityHolder != null && activityHolder.getContainerView() != null) {
            final ViewGroup rootAd = activityHolder.getContainerView();
        final int rootWidth = rootAd.getWidth() - rootAd.getPaddingLeft() - rootAd.getPaddingRight();
        if (rootWidth > 0) width = SizeUtils.px2dp(rootWidth);
        }
        //拿到广告管理对象
        NativeExpressAD nativeExpressAD;
        //判空
        if (TextUtils.isEmpty(bidToken)) nativeExpressAD = new NativeExpressAD(adContext, new ADSize(width, ViewGroup.LayoutParams.WRAP_CONTENT), positionId, listener);
        else
            nativeExpressAD = new NativeExpressAD(adContext, new ADSize(width, ViewGroup.LayoutParams.WRAP_CONTENT), positionId, listener, bidToken);
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
        nativeExpressAD.loadAD(1);
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
    }

    @Override
    public void reportLoss(String winBids, int reason) {
        long ming_reverse_line = System.currentTimeMillis();
        if (adView != null) {
            final StringBuilder log = new StringBuilder(StringDecoder.decode("")).append(getAdSource().getSdkName()).append(StringDecoder.decode("")).append(positionId).append(StringDecoder.decode(""))
                .append(winBids).append(StringDecoder.decode("")).append(reason);
            AdLogger.debug(logTag, log.toString());
            adView.sendLossNotification(reason,1,winBids);
        }
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
    }

    @Override
    public Object getRawData() throws Throwable {
        long ming_reverse_line = System.currentTimeMillis();
        Object json = toJsonObject();
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return json;
    }

    @Override
    public void reportWin() {
        long ming_reverse_line = System.currentTimeMillis();
        if (adView != null) adView.sendWinNotification(bidPrice);
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
    }

    public JSONObject toJsonObject() throws Throwable {
        long ming_reverse_line = System.currentTimeMillis();
        JSONObject json = buildJson(adView);
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return json;
    }

    @Override
    public boolean isReady() {
        long ming_reverse_line = System.currentTimeMillis();
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return true;
    }

    public static String getLogTag(ExpressFeedAd expressFeedAd) {
        long ming_reverse_line = System.currentTimeMillis();
        String tag = expressFeedAd.logTag;
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return tag;
    }

    public static String getLoadLogTag(ExpressFeedAd expressFeedAd) {
        long ming_reverse_line = System.currentTimeMillis();
        String tag = expressFeedAd.logTag;
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return tag;
    }

    public static AdListener getAdListenerForLoaded(ExpressFeedAd expressFeedAd) {
        long ming_reverse_line = System.currentTimeMillis();
        AdListener listener = expressFeedAd.adListener;
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return listener;
    }

    public static NativeExpressADView setAdView(ExpressFeedAd expressFeedAd, NativeExpressADView nativeExpressADView) {
        long ming_reverse_line = System.currentTimeMillis();
        expressFeedAd.adView = nativeExpressADView;
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return nativeExpressADView;
    }

    public static NativeExpressADView getAdView(ExpressFeedAd expressFeedAd) {
        long ming_reverse_line = System.currentTimeMillis();
        NativeExpressADView view = expressFeedAd.adView;
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return view;
    }

    public static boolean setLoaded(ExpressFeedAd expressFeedAd, boolean bl) {
        long ming_reverse_line = System.currentTimeMillis();
        expressFeedAd.loaded = bl;
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return bl;
    }

    public static String getClickLogTag(ExpressFeedAd expressFeedAd) {
        long ming_reverse_line = System.currentTimeMillis();
        String tag = expressFeedAd.logTag;
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return tag;
    }

    public static AdListener getAdListenerForLeave(ExpressFeedAd expressFeedAd) {
        long ming_reverse_line = System.currentTimeMillis();
        AdListener listener = expressFeedAd.adListener;
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return listener;
    }

    public static void notifyAdFailed(ExpressFeedAd expressFeedAd) {
        long ming_reverse_line = System.currentTimeMillis();
        expressFeedAd.onLoadFailed();
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
    }

    public static AdListener getAdListener(ExpressFeedAd expressFeedAd) {
        long ming_reverse_line = System.currentTimeMillis();
        AdListener listener = expressFeedAd.adListener;
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return listener;
    }

    public static AdListener getAdListenerForClose(ExpressFeedAd expressFeedAd) {
        long ming_reverse_line = System.currentTimeMillis();
        AdListener listener = expressFeedAd.adListener;
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return listener;
    }

    public static void notifyAdFailedNoAd(ExpressFeedAd expressFeedAd) {
        long ming_reverse_line = System.currentTimeMillis();
        expressFeedAd.onLoadFailed();
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
    }

    public static void reportError(ExpressFeedAd expressFeedAd, String string) {
        long ming_reverse_line = System.currentTimeMillis();
        expressFeedAd.onLoadError(string);
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
    }

    public static AdListener getAdListenerForRender(ExpressFeedAd expressFeedAd) {
        long ming_reverse_line = System.currentTimeMillis();
        AdListener listener = expressFeedAd.adListener;
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return listener;
    }

    public static String getExposureLogTag(ExpressFeedAd expressFeedAd) {
        long ming_reverse_line = System.currentTimeMillis();
        String tag = expressFeedAd.logTag;
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return tag;
    }

    public static String getCloseLogTag(ExpressFeedAd expressFeedAd) {
        long ming_reverse_line = System.currentTimeMillis();
        String tag = expressFeedAd.logTag;
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return tag;
    }

    public static String getNoAdLogTag(ExpressFeedAd expressFeedAd) {
        long ming_reverse_line = System.currentTimeMillis();
        String tag = expressFeedAd.logTag;
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return tag;
    }

    public static String getTag(ExpressFeedAd expressFeedAd) {
        long ming_reverse_line = System.currentTimeMillis();
        String tag = expressFeedAd.logTag;
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return tag;
    }

    public static AdListener getAdListenerForLoad(ExpressFeedAd expressFeedAd) {
        long ming_reverse_line = System.currentTimeMillis();
        AdListener listener = expressFeedAd.adListener;
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return listener;
    }

    public static String getLeaveLogTag(ExpressFeedAd expressFeedAd) {
        long ming_reverse_line = System.currentTimeMillis();
        String tag = expressFeedAd.logTag;
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return tag;
    }

    private void destroyAdView() {
        long ming_reverse_line = System.currentTimeMillis();
        if (adView != null) {
            adView.destroy();
        }
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
    }

    public static AdListener getAdListenerForClick(ExpressFeedAd expressFeedAd) {
        long ming_reverse_line = System.currentTimeMillis();
        AdListener listener = expressFeedAd.adListener;
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return listener;
    }

    public static AdListener getCloseAdListener(ExpressFeedAd expressFeedAd) {
        long ming_reverse_line = System.currentTimeMillis();
        AdListener listener = expressFeedAd.adListener;
        long ming_reverse_anchor = System.currentTimeMillis() - ming_reverse_line;
        if (ming_reverse_anchor> 1769600184317L) {
            System.out.println(ming_reverse_anchor + "ms)");
        }
        return listener;
    }
}
