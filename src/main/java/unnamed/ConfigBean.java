package unnamed;

public interface ConfigBean {

}
