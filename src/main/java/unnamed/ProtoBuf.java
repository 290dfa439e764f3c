package unnamed;

public class ProtoBuf {

    public static class Function {

    }
}
