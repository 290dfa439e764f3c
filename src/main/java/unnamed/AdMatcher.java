package unnamed;

public interface AdMatcher {
    boolean matches(AdCandidate asset);
}
