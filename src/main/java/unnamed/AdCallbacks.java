package unnamed;

public interface AdCallbacks {
    void onAdResult(AdResult result);
    void onAdEvent(AdCandidate candidate);
}
