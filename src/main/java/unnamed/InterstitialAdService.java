package unnamed;

public class InterstitialAdService {

}
