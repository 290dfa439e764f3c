package unnamed;

public interface FeatureGate extends ClassId {
    boolean isEnabled();
}
