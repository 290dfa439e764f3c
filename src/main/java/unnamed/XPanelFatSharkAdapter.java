package unnamed;

public class XPanelFatSharkAdapter {

}
