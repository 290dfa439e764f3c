package unnamed;

public class AdItem {

    public void bindListener(AdLoadListener arg0) {
        
    }

    public void getAdData2() {
        
    }
}
