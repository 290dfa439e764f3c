package unnamed;

public class XPanelCoolAdapter {

}
