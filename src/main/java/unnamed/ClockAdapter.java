package unnamed;

public class ClockAdapter {

}
