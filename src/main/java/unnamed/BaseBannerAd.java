package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 原生广告的横幅样式：由子类给出布局与其中的各个视图，广告视图放进横幅容器，素材由 {@link BannerRender} 画进素材容器
 */
public class BaseBannerAd {

    protected final ViewGroup bannerContainer;
    /** 由 {@link #getLayoutId()} 展开的广告视图 */
    protected View adView;
    private BannerRender render;

    public BaseBannerAd(Context context, ViewGroup bannerContainer) {
        // getLayoutId runs here, before any subclass field is set, so it must not depend on
        // subclass state.
        this.bannerContainer = bannerContainer;
        int layoutId = getLayoutId();
        // With no context or a layout id of 0, adView stays null and render adds nothing.
        if (context != null && layoutId != 0) {
            // Inflated without attaching, so it takes the container's layout params but is added
            // only in render.
            adView = LayoutInflater.from(context).inflate(layoutId, bannerContainer, false);
        }
    }

    public BaseBannerAd() {
        this(null, null);
    }

    /** 用渲染器展示素材：广告视图放进横幅容器 */
    public void render(BannerRender render) {
        this.render = render;
        // Adding only a parentless view lets render run again without addView throwing.
        if (adView != null && bannerContainer != null && adView.getParent() == null) {
            bannerContainer.addView(adView);
        }
    }

    /**
     * Views a layout lacks stay null; subclasses override the ones they have.
     */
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
