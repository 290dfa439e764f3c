package unnamed;

public class EntryAdapter {

}
