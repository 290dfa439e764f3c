package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.graph.ElementTypesAreNonnullByDefault;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

@ElementTypesAreNonnullByDefault
@Beta
public interface MutableEdgeGraph<N> extends BaseGraph<N> {
  @CanIgnoreReturnValue
  boolean addNode(N node);

  @CanIgnoreReturnValue
  boolean putEdge(N nodeU, N nodeV);

  @CanIgnoreReturnValue
  boolean addEdgePair(EndpointPair<N> endpoints);

  @CanIgnoreReturnValue
  boolean removeNode(N node);

  @CanIgnoreReturnValue
  boolean removeEdge(N nodeU, N nodeV);

  @CanIgnoreReturnValue
  boolean removeEdgePair(EndpointPair<N> endpoints);}
