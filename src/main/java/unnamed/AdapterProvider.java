package unnamed;

public class AdapterProvider {

}
