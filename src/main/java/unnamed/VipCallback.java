package unnamed;

public interface VipCallback {

}
