package unnamed;

public class BaseDao<T> {

}
