package unnamed;

public class MemorialAdapter {

}
