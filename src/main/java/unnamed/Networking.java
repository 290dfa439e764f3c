package unnamed;

public class Networking {

    public static class Builder {

    }
}
