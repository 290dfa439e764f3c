package unnamed;

public class RewardManager {

}
