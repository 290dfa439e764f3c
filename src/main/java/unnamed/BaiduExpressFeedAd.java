package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduExpressFeedAd extends BiddingAdLoader {

    /**
     * 该样式类型的广告按屏幕宽度的四分之三展示
     */
    private static final int EXPRESS_STYLE_TYPE = 0x29;

    private final BaiduNativeManager nativeManager;

    private ExpressResponse expressResponse;

    private boolean adClosed = false;

    public BaiduExpressFeedAd(Context context, AdRequest2 adRequest,
        PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener,
        AdContainer adContainer, String slotId) {
        super(context, adRequest, positionConfigItem, adListener, adContainer, slotId);
        nativeManager = new BaiduNativeManager(context, placeId);
    }

    @Override
    public void loadAd() {
        long start =System.currentTimeMillis();
        RequestParameters parameters = buildRequestParameters().build();
        nativeManager.setAppSid(SdkFacade.getConfig().getDefaultLabel());
        nativeManager.loadExpressAd(parameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
				long start =System.currentTimeMillis();
				AdLogger.logInfo(slotId, StringDecoder.decode(""));
                if (list == null || list.size() == 0) {
					reportError(StringDecoder.decode(""));
					finishLoad();
					if(System.currentTimeMillis()-start>1769600172457L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return;}
                    return;
                }
                expressResponse = list.get(0);
                reportBiddingPrice(expressResponse.getPECPM(), expressResponse.getECPMLevel());
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
						long start =System.currentTimeMillis();
						AdLogger.logDebug(slotId, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
						if(System.currentTimeMillis()-start>1769600172455L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return;}
                    }

                    @Override
                    public void onAdExposed() {
						long start =System.currentTimeMillis();
						AdLogger.logDebug(slotId, StringDecoder.decode(""));
						if (adListener != null) {
							adListener.onAdShow();
						}
						if(System.currentTimeMillis()-start>1769600172455L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return;}
                    }

                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
						long start =System.currentTimeMillis();
						String errorMsg = i + StringDecoder.decode("") + s;
						AdLogger.logDebug(slotId, StringDecoder.decode("") + errorMsg);
						reportError(errorMsg);
						finishLoad();
						if(System.currentTimeMillis()-start>1769600172455L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return;}
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {
						long start =System.currentTimeMillis();
						AdLogger.logDebug(slotId, StringDecoder.decode("") + v + StringDecoder.decode("") + v1);
						if (adListener != null) {
							adListener.onAdLoaded();
						}
						if(System.currentTimeMillis()-start>1769600172455L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return;}
                    }

                    @Override
                    public void onAdUnionClick() {
						long start =System.currentTimeMillis();
						AdLogger.logDebug(slotId, StringDecoder.decode(""));
						if(System.currentTimeMillis()-start>1769600172455L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return;}
                    }
                });

                expressResponse.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
                    @Override
                    public void onDislikeItemClick(String s) {
						long start =System.currentTimeMillis();
						AdLogger.logInfo(slotId, StringDecoder.decode("") + s);
                        if (adListener != null && !adClosed) {
                            adListener.onAdClosed();
                            adClosed = true;
                        }
						if(System.currentTimeMillis()-start>1769600172456L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return;}
                    }

                    @Override
                    public void onDislikeWindowClose() {
						long start =System.currentTimeMillis();
						AdLogger.logInfo(slotId, StringDecoder.decode(""));
						if(System.currentTimeMillis()-start>1769600172456L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return;}
                    }

                    @Override
                    public void onDislikeWindowShow() {
						long start =System.currentTimeMillis();
						AdLogger.logInfo(slotId, StringDecoder.decode(""));
						if(System.currentTimeMillis()-start>1769600172456L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return;}
                    }
                });
                expressResponse.setAdCloseListener(new ExpressResponse.ExpressCloseListener() {
                    @Override
                    public void onAdClose(ExpressResponse expressResponse) {
						long start =System.currentTimeMillis();
						AdLogger.logInfo(slotId, StringDecoder.decode(""));
						if (adListener != null && !adClosed) {
							adListener.onAdClosed();
							adClosed = true;
						}
						if(System.currentTimeMillis()-start>1769600172456L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return;}
                    }
                });
                expressResponse.render();
				if(System.currentTimeMillis()-start>1769600172457L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return;}
            }

            @Override
            public void onNoAd(int i, String s, ExpressResponse expressResponse) {
				long start =System.currentTimeMillis();
				String errorMsg = i + StringDecoder.decode("") + s;
				AdLogger.logDebug(slotId, StringDecoder.decode("") + errorMsg);
				reportError(errorMsg);
				finishLoad();
				if(System.currentTimeMillis()-start>1769600172457L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return;}
            }

            @Override
            public void onLpClosed() {
				long start =System.currentTimeMillis();
				AdLogger.logInfo(slotId, StringDecoder.decode(""));
				if(System.currentTimeMillis()-start>1769600172457L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return;}
            }

            @Override
            public void onNativeFail(int i, String s, ExpressResponse expressResponse) {
				long start =System.currentTimeMillis();
				String errorMsg = i + StringDecoder.decode("") + s;
				AdLogger.logDebug(slotId, StringDecoder.decode("") + errorMsg);
				reportError(errorMsg);
				finishLoad();
				if(System.currentTimeMillis()-start>1769600172457L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return;}
            }

            @Override
            public void onVideoDownloadSuccess() {
				long start =System.currentTimeMillis();
				AdLogger.logInfo(slotId, StringDecoder.decode(""));
				if(System.currentTimeMillis()-start>1769600172457L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return;}
            }

            @Override
            public void onVideoDownloadFailed() {
				long start =System.currentTimeMillis();
				AdLogger.logInfo(slotId, StringDecoder.decode(""));
				if(System.currentTimeMillis()-start>1769600172457L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return;}
            }
        });
		if(System.currentTimeMillis()-start>1769600172457L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return;}
    }

    @Override
    public void showAd(Activity activity) {
		long start =System.currentTimeMillis();
		if (expressResponse != null && expressResponse.isAdAvailable()) {
            View expressAdView = expressResponse.getExpressAdView();
            if (activityHolder.getContainerView() != null && expressAdView != null) {
                ViewGroup.LayoutParams params;
                if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
                    params = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
				expressResponse.bindInteractionActivity(activity);
                activityHolder.getContainerView().addView(expressAdView, params);
            } else {
				notifyFailed(-100,StringDecoder.decode(""));
            }
        } else {
			notifyFailed(-100,StringDecoder.decode(""));
        }
		if(System.currentTimeMillis()-start>1769600172458L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return;}
    }

    @Override
    public boolean supportsBidding() {
		long start =System.currentTimeMillis();
		boolean result = super.supportsBidding();
		if(System.currentTimeMillis()-start>1769600172458L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return result;}
		return result;
    }

    @Override
    public Object loadAdObject() throws Throwable {
		long start =System.currentTimeMillis();
		Object result = ReflectUtils.reflect(this.expressResponse).field(StringDecoder.decode("")).get();
		if(System.currentTimeMillis()-start>1769600172458L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return result;}
		return result;
    }

    @Override
    public Object getAdObject() {
		long start =System.currentTimeMillis();
		Object result = expressResponse;
		if(System.currentTimeMillis()-start>1769600172458L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return result;}
		return result;
    }

	@Override
	public AdSourceType getAdSourceType() {
		long start =System.currentTimeMillis();
		AdSourceType result = AdSourceType.FEED;
		if(System.currentTimeMillis()-start>1769600172458L) {System.out.println((System.currentTimeMillis()-start)+"ms)");return result;}
		return result;
	}

}
