package unnamed;

public class ExposureScenes {

}
