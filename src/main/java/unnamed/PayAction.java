package unnamed;

public class PayAction {

}
