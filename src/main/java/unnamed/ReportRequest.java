package unnamed;

/**
 * Has no fields, and dispatch returns at once with no effect.
 */
public class ReportRequest {

    public void dispatch() {
        
    }
}
