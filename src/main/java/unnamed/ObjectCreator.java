package unnamed;

/** Interface for object creators. */
public interface ObjectCreator<T> {
  boolean accepts(Class<?> cls);

  T instantiate(Object unused, Class<?> cls) throws Exception;
}
