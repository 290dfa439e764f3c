package unnamed;

public class ListDataAdapter {

}
