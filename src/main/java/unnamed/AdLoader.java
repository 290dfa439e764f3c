package unnamed;

public class AdLoader {

    public static class Builder {

    }
}
