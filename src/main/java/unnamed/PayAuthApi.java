package unnamed;

public interface PayAuthApi {

}
