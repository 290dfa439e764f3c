package unnamed;

/** Hands out the DRM sessions that protected media needs; the app plays no protected media. */
public interface DrmSessionManager {
}
