package unnamed;

public class FallbackWidgetAdapter {

}
