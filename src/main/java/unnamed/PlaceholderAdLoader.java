package unnamed;

public class PlaceholderAdLoader {

}
