package unnamed;

import java.util.Observer;

public class AdEventNotifier {

    public void addObserver(Observer arg0) {
        
    }

    public int countObservers() {
        return 0;
    }

    public void deleteObservers() {
        
    }

    public void notifyObservers(AdEvent arg0) {
        
    }
}
