package unnamed;

public class VipManager {

}
