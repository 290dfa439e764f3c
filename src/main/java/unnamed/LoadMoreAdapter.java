package unnamed;

public class LoadMoreAdapter {

}
