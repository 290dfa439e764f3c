package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.ElementTypesAreNonnullByDefault;

@ElementTypesAreNonnullByDefault
@GwtCompatible
public abstract class AbstractFeatureFlags {

    public abstract boolean isEnabled();

    public abstract boolean isSupported(int id);

    public abstract boolean isVisible();

    public abstract int getPriority();

    public abstract int getMaxCount();

    public abstract String formatLabel(String label);
}
