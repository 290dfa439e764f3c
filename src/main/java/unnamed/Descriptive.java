package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Descriptive extends TypeDescriptor, Annotated {
    /**
     * Returns the descriptor of this object
     */
    @NotNull
    Descriptor getDescriptor();
}
