package unnamed;

public class PetMotionConfig {

}
