package unnamed;

public class AdMaterial {
    public Object id;
}
