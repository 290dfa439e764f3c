package unnamed;

public interface AdListener2<T> {

}
