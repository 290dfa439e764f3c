package unnamed;

public class AdContainerFactory {

}
