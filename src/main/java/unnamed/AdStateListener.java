package unnamed;

public interface AdStateListener {

}
