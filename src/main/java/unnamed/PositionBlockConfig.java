package unnamed;

import java.util.List;

public class PositionBlockConfig {

    public static class BlockItem {

    }
    public List<PositionBlockConfig.BlockItem> blockItems;
}
