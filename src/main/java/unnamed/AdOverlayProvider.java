package unnamed;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.AdOverlayInfo;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Provides overlays for ads.
 */
public interface AdOverlayProvider {


    /**
     * Returns a {@link ViewGroup} to overlay on top of the ad playback UI, or {@code null} if
     * no views should be overlaid.
     */
    @Nullable
    ViewGroup getAdViewGroup();

    /**
     * Returns {@link AdOverlayInfo} instances describing views overlaid on the ad playback UI.
     * Empty by default.
     */
    default List<AdOverlayInfo> getAdOverlayInfos() {
        return ImmutableList.of();
    }
}
