package unnamed;

public class AdViewParams {

}
