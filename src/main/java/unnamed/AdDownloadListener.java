package unnamed;

public class AdDownloadListener {

    public AdDownloadListener(Object arg0) {
    }

    public AdDownloadListener() {
    }
}
