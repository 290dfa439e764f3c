package unnamed;

public class SimpleAdListener {

}
