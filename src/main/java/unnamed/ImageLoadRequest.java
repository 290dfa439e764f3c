package unnamed;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 一张广告素材图片的加载回调：子类只覆盖需要的
 */
public class ImageLoadRequest extends SimpleImageLoadingListener {

}
