package unnamed;

public class MethodSignature {
    public String name;
    public String descriptor;
    public int modifiers;
    public Class<?> declaringClass;
    public Class<?> returnType;
}
