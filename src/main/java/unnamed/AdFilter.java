package unnamed;

public class AdFilter {

}
