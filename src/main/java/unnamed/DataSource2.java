package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public interface DataSource2 extends  DataSourceBase {

  /** A factory for {@link DataSource2} instances. */
  interface Factory {

    /**
     * Creates a {@link DataSource2} instance.
     *
     * @throws IOException On failure.
     */
    DataSource2 create(int flags) throws IOException;

    /**
     * Returns the fallback factory, or null if there is none.
     */
    @Nullable
    default DataSource2.Factory getFallback() {
      return null;
    }
  }

  int getSize();

  String getKey();

  @Nullable
  SourceManager.Owner getOwner();
}
