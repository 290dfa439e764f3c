package unnamed;

public class ExposureTypes {

}
