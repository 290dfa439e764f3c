package unnamed;

public class AdLimitManager {

}
