package unnamed;

public class AdItemConfig {

}
