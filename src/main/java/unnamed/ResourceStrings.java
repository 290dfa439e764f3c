package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ResourceStrings {
    @NotNull
    String getString(int id);
    boolean hasString(int id);
    @NotNull
    String getLabel(int idx);
}
