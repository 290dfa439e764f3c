// Stand-in for androidx.core.location.LocationManagerCompat: the current location through the platform LocationManager.
package androidx.core.location;

import android.location.Location;
import android.location.LocationManager;
import android.os.CancellationSignal;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class LocationManagerCompat {
    private LocationManagerCompat() {
    }

    @SuppressWarnings("MissingPermission")
    public static void getCurrentLocation(LocationManager locationManager, String provider,
            CancellationSignal cancellationSignal, Executor executor, Consumer<Location> consumer) {
        // Calls the API 30 platform method directly. AndroidX also serves older releases through
        // its own fallback.
        locationManager.getCurrentLocation(provider, cancellationSignal, executor, consumer::accept);
    }
}
