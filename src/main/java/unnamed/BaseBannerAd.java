package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseBannerAd {

    public BaseBannerAd(Context arg0, ViewGroup arg1) {
    }

    public BaseBannerAd() {
    }

    public ImageView getAdIconView() {
        return null;
    }

    public ImageView getAdImageView() {
        return null;
    }

    public ImageView getAdTagView() {
        return null;
    }

    public TextView getDefaultButtonView() {
        return null;
    }

    public TextView getDiscountTagView() {
        return null;
    }

    public TextView getSubtitleView() {
        return null;
    }

    public TextView getTitleView() {
        return null;
    }

    public ViewGroup getBannerContainer() {
        return null;
    }

    public ViewGroup getShakeContainer() {
        return null;
    }

    public View getCloseButton() {
        return null;
    }

    public View getDefaultButton() {
        return null;
    }

    public int getLayoutId() {
        return 0;
    }

    public void loadAd() {
        
    }
}
