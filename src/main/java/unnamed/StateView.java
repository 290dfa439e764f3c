package unnamed;

public class StateView {

}
