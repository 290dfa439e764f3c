package unnamed;

public class PageConfig {

}
