package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Creates a {@link DataSource} for a {@link RefreshLayout}.
 */
public interface DataSourceFactory {

    /**
     * Creates a {@link DataSource} for the refresh layout.
     * @param context The context
     * @param refreshLayout The refresh layout
     */
    @NonNull
    DataSource createDataSource( @NonNull Context context, @NonNull RefreshLayout refreshLayout);
}
