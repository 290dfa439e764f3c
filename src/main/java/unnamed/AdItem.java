package unnamed;

public class AdItem {

    public void bindListener(AdLoadListener arg0) {
        
    }

    public void getAdData2() {
        
    }

    public void prepareHighEcpm(HighEcpmPositionConfigItem arg0, long arg1, long arg2) {
        
    }
}
