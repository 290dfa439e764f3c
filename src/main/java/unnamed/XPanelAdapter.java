package unnamed;

public class XPanelAdapter {

}
