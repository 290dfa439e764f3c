package unnamed;

import com.blankj.utilcode.util.Utils;

/**
 * Answers for the server configuration whether the server can be reached now.
 */
public final class ServerConfigManager {

    /**
     * The instance is created eagerly and holds no state.
     */
    private static final ServerConfigManager INSTANCE = new ServerConfigManager();

    private ServerConfigManager() {
    }

    public static ServerConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isNetworkAvailable() {
        // This reads only the device's connection state through the application context. Nothing
        // in this method contacts the server.
        return ConnectivityUtils.isNetworkConnected(Utils.getApp());
    }
}
