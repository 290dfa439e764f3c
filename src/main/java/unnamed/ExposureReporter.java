package unnamed;

public class ExposureReporter {

}
