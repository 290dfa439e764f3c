package unnamed;

public class LandingElementLoader {

}
