package unnamed;

public class LoginConfig {

}
