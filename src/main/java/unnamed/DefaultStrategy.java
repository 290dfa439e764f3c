package unnamed;

/**
 * 不竞价时的默认策略：按瀑布流顺序逐个加载广告源
 */
public class DefaultStrategy implements AdRequestHandler {

    private final AdLoaderManager2 slot;

    public DefaultStrategy(AdLoaderManager2 slot) {
        this.slot = slot;
    }

    @Override
    public Runnable createLoadTask() {
        // Every run of the task requests from the same slot given at construction.
        return slot::doRequest;
    }

    @Override
    public void refreshLoaderState() {
        slot.postLoadRound();
    }
}
