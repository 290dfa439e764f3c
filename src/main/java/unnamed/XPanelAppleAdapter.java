package unnamed;

public class XPanelAppleAdapter {

}
