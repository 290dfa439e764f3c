package unnamed;

public class QuickStartAdapter {

}
