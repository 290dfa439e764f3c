package unnamed;

public interface ServiceMarker extends BaseMarker {



}
