package unnamed;

public class CropRequest {

    public static class Options {

    }
}
