package unnamed;

public class XPanelDinosaurAdapter {

}
