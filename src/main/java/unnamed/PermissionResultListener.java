package unnamed;

/**
 * Receives the outcome of a permission request.
 */
public interface PermissionResultListener {
}
