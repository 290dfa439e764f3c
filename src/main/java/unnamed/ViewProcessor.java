package unnamed;

public interface ViewProcessor {

    AdView process(AdView... views);

}
