package unnamed;

/**
 * A one-method callback; T is the type of event passed to onEvent.
 */
public interface AdListener2<T> {

    void onEvent(T event);
}
