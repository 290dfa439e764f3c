package unnamed;

public class BaseEventReporter {

}
