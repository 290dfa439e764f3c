package unnamed;

public class AdBannerLoader {

}
