package unnamed;

import com.blankj.utilcode.util.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 广告素材图片的加载：Universal Image Loader，首次使用时以应用的默认配置初始化
 */
public class ImageLoader2 {

    private static final ImageLoader2 INSTANCE = new ImageLoader2();

    public static ImageLoader2 getInstance() {
        return INSTANCE;
    }

    public void loadImage(String url, DisplayImageOptions options, ImageLoadingListener listener) {
        ImageLoader loader = ImageLoader.getInstance();
        // Locking on the instance makes the check and init run once, even when several threads
        // load their first image at the same time.
        synchronized (this) {
            if (!loader.isInited()) {
                loader.init(ImageLoaderConfiguration.createDefault(Utils.getApp()));
            }
        }
        // The load runs outside the lock, so loads do not wait on each other.
        loader.loadImage(url, options, listener);
    }
}
