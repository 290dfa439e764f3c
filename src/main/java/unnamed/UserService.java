package unnamed;

public class UserService {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }
    private boolean loggedIn;

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void requestUserInfo(String,(response)[...]onse),(e)->{ lon[...]; } } arg0) {
        
    }
}
