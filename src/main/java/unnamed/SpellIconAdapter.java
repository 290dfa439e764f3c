package unnamed;

public class SpellIconAdapter {

}
