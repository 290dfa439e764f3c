package unnamed;

public class SearchResultState {

}
