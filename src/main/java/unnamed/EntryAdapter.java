package unnamed;

/**
 * 由注册的平台插件得到的适配器
 */
public class EntryAdapter extends AdRequest2 {

    private final SourceEntry entry;

    public EntryAdapter(SourceEntry entry) {
        this.entry = entry;
    }

    @Override
    public String getSdkName() {
        // The SDK name is the source id of the registered entry.
        return entry.getSourceId();
    }
}
