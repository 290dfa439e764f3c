package unnamed;

public class VipStateHelper {

}
