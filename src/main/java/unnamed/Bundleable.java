package unnamed;

import android.os.Bundle;

/** A class that can be serialized to a {@link Bundle}. */
public interface Bundleable {

  /**
   * Returns a {@link Bundle} representing the information stored in this object.
   */
  Bundle toBundle();

  /**
   * Creates an instance of a Bundleable class from a {@link Bundle}.
   */
  interface BundleCreator<T extends Bundleable> {
    T fromBundle(Bundle bundle);
  }
}
