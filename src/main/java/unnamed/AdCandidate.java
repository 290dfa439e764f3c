package unnamed;

/**
 * One side of a contact: the body taking part and the shape it touches with.
 */
public class AdCandidate {

    /**
     * Kept as given, null included, and its type is not checked.
     */
    private final Object fixture;

    public AdCandidate(Object fixture) {
        this.fixture = fixture;
    }

    public Object getFixture() {
        return fixture;
    }
}
