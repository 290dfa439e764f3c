package unnamed;

public class BannerRenderBase {

    /**
     * Does nothing here; a subclass overrides it to use adContent.
     */
    public void bind(AdContent adContent) {
        
    }
}
