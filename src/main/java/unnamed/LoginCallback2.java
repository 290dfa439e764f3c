package unnamed;

public interface LoginCallback2 {

}
