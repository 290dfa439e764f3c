package unnamed;

public class InterstitialManager {

}
