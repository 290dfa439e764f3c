package unnamed;

public class AutoSlot {

}
