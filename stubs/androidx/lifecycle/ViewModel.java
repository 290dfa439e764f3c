// Stand-in for androidx.lifecycle.ViewModel: cleared when its store is cleared.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    final void clear() {
        // Only onCleared runs here; AndroidX also closes closeables attached to the model.
        onCleared();
    }
}
