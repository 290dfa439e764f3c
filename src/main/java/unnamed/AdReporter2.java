package unnamed;

public class AdReporter2 {

}
