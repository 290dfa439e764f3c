package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

/**
 * 原生信息流广告渲染类
 */
public class NativeAdBannerView extends BaseBannerAd {
    public NativeAdBannerView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return adView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public void loadAd() {
        render(new BannerRender(getBannerContainer()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_2;
    }

    @Override
    public View getCloseButton() {
        return adView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getAdTagView() {
        return adView.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getAdIconView() {
        return adView.findViewById(R.id.ad_icon);
    }

    @Override
    public TextView getTitleView() {
        return adView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getDiscountTagView() {
        return adView.findViewById(R.id.discount_tag);
    }

    @Override
    public ImageView getAdImageView() {
        return null;
    }

    @NonNull
    @Override
    public View getDefaultButton() {
        return getDefaultButtonView();
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return adView.findViewById(R.id.fl_shake_group);
    }

    @Override
    public TextView getSubtitleView() {
        return adView.findViewById(R.id.ad_subtitle);
    }

    @Override
    public TextView getDefaultButtonView() {
        return adView.findViewById(R.id.default_btn);
    }
}
