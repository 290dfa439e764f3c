package unnamed;

public class PayTask2 {

}
