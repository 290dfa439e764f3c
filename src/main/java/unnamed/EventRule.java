package unnamed;

public class EventRule {

    public void dispatch(boolean arg0, String arg1) {
        
    }
}
