package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.yao.guang.pack.view.RoundImageView;
import com.yao.guang.pack.view.banner_render.ImageStyle;
import com.yao.guang.pack.view.banner_render.VideoMode;
import com.yao.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class BannerRender extends BannerRenderBase {
    public static final String TAG = StringDecoder.decode("");
    private String imageUrl;
    public static final int STYLE_FIT_WIDTH = 0x01;
    @ImageStyle
    private int imageStyle = STYLE_FIT_WIDTH;
    @VideoMode
    private int videoMode = 0;

    private boolean layoutListenerAdded = false;
    private final AtomicInteger layoutCounter = new AtomicInteger(0);
    public ViewGroup container;
    private boolean autoCircle;                             // 是否自动圆角
    private int cornerRadius;                               // 自定义圆角
    private int topLeftRadius;                              // 自定义圆角：左上
    private int topRightRadius;                             // 自定义圆角：右上
    private int bottomRightRadius;                          // 自定义圆角：右下
    private int bottomLeftRadius;                           // 自定义圆角：左下
    private boolean customCorners;                          // 是否自定义圆角
    private int loadCount;

    public BannerRender(ViewGroup container) {
        this(container, false);
    }

    public BannerRender(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    public BannerRender(ViewGroup container, int radius) {
        this(container, false, radius);
    }

    public BannerRender(ViewGroup container, boolean autoCircle, int radius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = radius;
        this.loadCount = 0;
    }

    public BannerRender(ViewGroup container, int topLeftRadius, int bottomRightRadius, int bottomLeftRadius, int topRightRadius) {
        this.container = container;
        this.autoCircle = false;
        this.customCorners = true;
        this.cornerRadius = -1;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.loadCount = 0;
    }

    public void setImageStyle(@ImageStyle int imageStyle) {
        this.imageStyle = imageStyle;
    }

    public void setVideoMode(@VideoMode int videoMode) {
        this.videoMode = videoMode;
    }

    public ImageView createImageView() {
        ImageView imageView;
        if (autoCircle) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerRadius);
        } else if (customCorners) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
        } else {
            imageView = new ImageView(container.getContext());
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void bind(final AdContent adContent) {
        if (container == null || adContent == null) {
            return;
        }
        View video = adContent.getAdView();
        if (video != null) {
            AdViewUtils.removeFromParent(video);
            container.addView(video, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            if (videoMode == 0) {
                fitContainerHeight(video);
            } else if (videoMode == 1) {
                fitMediaLayout(video);
            }
            return;
        }
        List<String> images = adContent.getImageUrls();
        if (images == null || images.size() == 0) {
            return;
        }
        final ImageView imageView = createImageView();
        imageUrl = images.get(0);
        AdLogger.startLoad(TAG, StringDecoder.decode("") + imageUrl);
        startLoad(new ImageLoadRequest() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                AdLogger.startLoad(TAG, StringDecoder.decode(""));
                container.post(() -> postBitmap(loadedImage, imageView));
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                loadImageFor(BannerRender.this, this);
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void loadImage(ImageLoadRequest listener) {
        loadCount++;
        AdLogger.startLoad(TAG, StringDecoder.decode("") + loadCount);
        if (loadCount > 1) {
            AdLogger.setVideoMode(TAG, StringDecoder.decode(""));
            return;
        }
        AdLogger.startLoad(TAG, StringDecoder.decode(""));
        startLoad(listener);
    }

    private void startLoad(ImageLoadRequest listener) {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader2.getInstance().loadImage(imageUrl, ImageOptions.getDefaultOptions(), listener);
        }
    }

    public void showBitmap(Bitmap loadedImage, ImageView imageView) {
        AdLogger.startLoad(TAG, StringDecoder.decode(""));
        int bitmapWidth = loadedImage.getWidth();
        int bitmapHeight = loadedImage.getHeight();
        int containerWidth = container.getWidth();
        if (containerWidth != 0) {
            int originHeight = (int) (containerWidth / (16f / 9f));
            double imageRate = (double) bitmapWidth / bitmapHeight;
            int bitmapHeightShouldbe;
            if (imageStyle == STYLE_FIT_WIDTH && imageRate <= 0.8) {
                bitmapHeightShouldbe = originHeight;
                AdLogger.startLoad(TAG, StringDecoder.decode("") + originHeight);
            } else {
                //按照容器宽度显示
                bitmapHeightShouldbe = (int) (containerWidth / imageRate);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                AdLogger.startLoad(TAG, StringDecoder.decode("") + bitmapHeightShouldbe);
            }
            AdLogger.startLoad(TAG, StringDecoder.decode("") + bitmapWidth + StringDecoder.decode("") + bitmapHeight + StringDecoder.decode("")
                    + containerWidth + StringDecoder.decode("") + bitmapHeightShouldbe);
            container.getLayoutParams().height = bitmapHeightShouldbe;
            if (originHeight != bitmapHeightShouldbe) {
                AdLogger.startLoad(TAG, StringDecoder.decode("") + originHeight + StringDecoder.decode("") + bitmapHeightShouldbe);
                container.requestLayout();
            }
        } else if (!layoutListenerAdded) {
            AdLogger.startLoad(TAG, StringDecoder.decode(""));
            layoutListenerAdded = true;
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    AdLogger.startLoad(TAG, StringDecoder.decode("") + left + StringDecoder.decode("") + top + StringDecoder.decode("") + right + StringDecoder.decode("") + bottom);
                    imageView.removeOnLayoutChangeListener(this);

                    //只调用边一次就好
                    int count = getLayoutCounter(BannerRender.this).getAndIncrement();
                    if (count == 0) {
                        showBitmap(loadedImage, imageView);
                    }
                }
            });
        }
        imageView.setImageBitmap(loadedImage);
    }

    private void postBitmap(final Bitmap bitmap, final ImageView imageView) {
        showBitmap(bitmap, imageView);
    }

    public void fitMediaLayout(final View v) {
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View actualVideo = v;
                if (actualVideo instanceof MediaViewLayout) {
                    actualVideo = ((MediaViewLayout) v).getMediaViewLayout();
                }
                int videoWidth = actualVideo.getWidth();
                int videoHeight = actualVideo.getHeight();
                if (videoWidth == 0 || videoHeight == 0) {
                    return;
                }
                double videoRate = (double) videoWidth / videoHeight;
                double fitRate;
                boolean blackBgMode;
                if (videoHeight < videoWidth) {
                    //横屏视频
                    blackBgMode = false;
                    fitRate = videoRate;
                } else {
                    blackBgMode = true;
                    fitRate = 16f / 9f;
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                int fitHeight = (int) ((float) containerWidth / fitRate);
                int fitWidth = (int) ((float) fitHeight * videoRate);
                AdLogger.startLoad(TAG, StringDecoder.decode("") + videoWidth + StringDecoder.decode("") + videoHeight);
                AdLogger.startLoad(TAG, StringDecoder.decode("") + containerWidth + StringDecoder.decode("") + containerHeight);
                if (fitHeight != containerHeight || fitWidth != containerWidth) {
                    AdLogger.startLoad(TAG, StringDecoder.decode("") + containerHeight + StringDecoder.decode("") + fitHeight);
                    v.getLayoutParams().height = fitHeight;
                    if (fitWidth != 0) {
                        v.getLayoutParams().width = fitWidth;
                    }
                    if (blackBgMode) {
                        v.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
                    }
                    container.requestLayout();
                    v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    public void fitContainerHeight(final View v) {
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (v.getWidth() == 0 || v.getHeight() == 0) {
                    return;
                }
                v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int videoWidth = v.getWidth();
                int videoHeight = v.getHeight();
                double videoRate = (double) videoWidth / videoHeight;
                boolean imageMode = getImageStyle(BannerRender.this) == STYLE_FIT_WIDTH;
                double fitRate;
                if (videoHeight < videoWidth) {
                    //横屏视频
                    fitRate = videoRate;
                    if (!imageMode) {
                        fitRate = 9f / 16f;
                    }
                } else {
                    fitRate = 16f / 9f;
                    if (!imageMode) {
                        fitRate = videoRate;
                    }
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                int fitHeight = (int) ((float) containerWidth / fitRate);
                AdLogger.startLoad(TAG, StringDecoder.decode("") + videoWidth + StringDecoder.decode("") + videoHeight);
                AdLogger.startLoad(TAG, StringDecoder.decode("") + containerWidth + StringDecoder.decode("") + containerHeight);
                if (fitHeight != containerHeight) {
                    AdLogger.startLoad(TAG, StringDecoder.decode("") + containerHeight + StringDecoder.decode("") + fitHeight);
                    container.getLayoutParams().height = fitHeight;
                    container.requestLayout();
                }
            }
        });
    }

    public static void loadImageFor(BannerRender render, ImageLoadRequest listener) {
        render.loadImage(listener);
    }

    public static int getImageStyle(BannerRender render) {
        return render.imageStyle;
    }

    public static AtomicInteger getLayoutCounter(BannerRender render) {
        return render.layoutCounter;
    }
}
