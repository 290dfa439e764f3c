package unnamed;

public class AdListener3 {

}
