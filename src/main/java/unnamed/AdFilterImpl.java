package unnamed;

public class AdFilterImpl {

}
