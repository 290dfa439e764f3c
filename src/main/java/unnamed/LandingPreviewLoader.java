package unnamed;

public class LandingPreviewLoader {

}
