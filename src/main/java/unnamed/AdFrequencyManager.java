package unnamed;

public class AdFrequencyManager {

}
