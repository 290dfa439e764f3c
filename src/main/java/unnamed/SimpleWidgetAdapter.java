package unnamed;

public class SimpleWidgetAdapter {

}
