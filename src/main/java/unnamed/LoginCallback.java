package unnamed;

public interface LoginCallback {

    default void onFail(String arg0) {
        
    }

    default void onSuccess(UserInfo arg0) {
        
    }
}
