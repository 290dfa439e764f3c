package unnamed;

public class ConfigCallback {

    /**
     * Does nothing by default; a subclass overrides it to receive the config.
     */
    public void onConfig(ServerConfig arg0) {
        
    }
}
