package unnamed;

/**
 * 账号登录校验：把服务器的回应交给登录方判断是否已登录
 */
public interface LoginHelper {

    /**
     * The answer comes through callback, not as a return value.
     */
    void checkLogin(BaseResponse response, AsyncCallbacks.BooleanCallback callback);
}
