package unnamed;

/**
 * The image engine that the media picker loads its thumbnails with.
 */
public class PickerImageEngine {

    public static PickerImageEngine create() {
        return new PickerImageEngine();
    }
}
