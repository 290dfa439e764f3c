package unnamed;

import java.util.List;
import android.view.View;

public class AdContent<T> {
    private View adView;

    public View getAdView() {
        return adView;
    }
    private List<String> imageUrls;

    public List<String> getImageUrls() {
        return imageUrls;
    }
}
