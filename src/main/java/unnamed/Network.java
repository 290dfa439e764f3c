package unnamed;

import com.google.common.graph.ElementTypesAreNonnullByDefault;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Set;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
public interface Network<N, E> {
    void attachEdge(E e, N n, boolean z);

    Set<N> adjacentNodes();

    Set<E> allEdgesCopy();

    Set<N> isolatedNodes();

    N getEdgeSource(E e);

    Set<N> nodes();

    void removeFromEdge(E e, N n);

    @CanIgnoreReturnValue
    N removeEdgeSource(E e);

    Set<E> edgesOf(N n);

    Set<E> edges();

    Set<E> unmodifiableEdges();

    @CheckForNull
    @CanIgnoreReturnValue
    N removeEdgeNode(E e, boolean z);
}
