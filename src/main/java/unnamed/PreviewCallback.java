package unnamed;

import com.luck.picture.lib.magical.MagicalView;

public interface PreviewCallback {

    void onScaleChanged(float percentage);

    void onMagicalViewUpdated(MagicalView magicalView, boolean enabled);

    void onEnabledChanged(boolean enabled);

    void onPreviewStart();

    void onPreviewEnd();
}
