package unnamed;

public class LottieLoader {

}
