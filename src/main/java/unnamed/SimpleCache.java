package unnamed;

public class SimpleCache {

}
