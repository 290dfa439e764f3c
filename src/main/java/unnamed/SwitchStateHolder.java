package unnamed;

public class SwitchStateHolder {

}
