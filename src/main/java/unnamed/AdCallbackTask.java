package unnamed;

public class AdCallbackTask {

    public void execute() {
        
    }

    public void onDisplay() {
        
    }

    public void run() {
        
    }
}
