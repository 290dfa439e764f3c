package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 广告素材图片的加载参数：内存与磁盘缓存
 */
public class ImageOptions {

    public static DisplayImageOptions getDefaultOptions() {
        // A new builder is made on each call, so callers get separate option objects.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }
}
