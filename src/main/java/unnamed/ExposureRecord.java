package unnamed;

public class ExposureRecord {

}
