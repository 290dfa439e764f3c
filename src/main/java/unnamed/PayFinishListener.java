package unnamed;

public class PayFinishListener {

}
