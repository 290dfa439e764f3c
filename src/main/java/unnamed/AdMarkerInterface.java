package unnamed;

public interface AdMarkerInterface extends BaseMarker {
    // Marker interface with no methods
}
