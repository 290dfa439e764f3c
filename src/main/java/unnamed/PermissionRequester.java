package unnamed;

import androidx.fragment.app.Fragment;

public interface PermissionRequester {
    boolean hasPermissions(final Fragment parentFragment, final String[] permissions);

    void requestPermissions(final Fragment parentFragment,
                            final String[] requestPermissions,
                            final PermissionResultListener callback);
}
