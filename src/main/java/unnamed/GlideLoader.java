package unnamed;

public class GlideLoader {

}
