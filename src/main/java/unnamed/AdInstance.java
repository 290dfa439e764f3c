package unnamed;

public class AdInstance {

}
