package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 存在子广告的提供者
 */
public interface ChildAdProvider extends ChildAd {

    @NotNull
    List<ChildAd> getChildAds();

}
