package unnamed;

public interface CombinedAdCallbacks extends AnnotatedDeclaration, AdStatusListener {
}
