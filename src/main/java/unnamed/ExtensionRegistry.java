package unnamed;

public class ExtensionRegistry {

}
