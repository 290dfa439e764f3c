package unnamed;

public interface AdStatusListener {

}
