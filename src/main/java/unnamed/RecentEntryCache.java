package unnamed;

import com.google.common.graph.ElementTypesAreNonnullByDefault;

import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * 在委托映射之上缓存最近访问的两个条目。
 * 不支持空引用作为键。
 */
@ElementTypesAreNonnullByDefault
public final class RecentEntryCache<K, V> extends ob0<K, V> {

    // 最近访问的两个缓存条目
    @CheckForNull
    private transient volatile Node<K, V> firstEntry;
    @CheckForNull
    private transient volatile Node<K, V> lastEntry;

    /**
     * 开始时缓存为空，只使用委托映射。
     */
    public RecentEntryCache(Map<K, V> map) {
        super(map);
    }

    /**
     * 添加一个条目到缓存中，并替换最旧的缓存条目。
     */
    private void addEntry(K key, V value) {
        Node<K, V> entry = new Node<>(key, value);
        linkEntry(entry);
    }

    /**
     * 将指定条目链接到缓存中。
     */
    private void linkEntry(Node<K, V> entry) {
        // 原来的最新条目变为次新条目
        firstEntry = lastEntry;
        lastEntry = entry;
    }

    /**
     * 根据指定的键返回值。如果映射中不包含该键的映射，则返回 null。
     * 不支持空引用作为键。
     */
    @Override
    @CheckForNull
    public V get(Object key) {
        Checks.checkNotNull(key);

        V value = getIfPresent(key);
        if (value != null) {
            return value;
        }

        value = loadValue(key);
        if (value != null) {
            addEntry((K) key, value);
        }
        return value;
    }

    /**
     * 清空映射并重置缓存状态。
     */
    @Override
    public void clear() {
        super.clear();
        lastEntry = null;
        firstEntry = null;
    }

    /**
     * 此方法无锁：
     *
     * <p>先查询父类，再依次检查最新和次新的缓存条目；命中次新条目时将其提升为最新条目。
     *
     * <p>缓存字段可能随时被改写，因此先读入局部变量再访问。
     */
    @Override
    @CheckForNull
    public V getIfPresent(@CheckForNull Object key) {
        V value = super.getIfPresent(key);
        if (value != null) {
            return value;
        }

        Node<K, V> entry;
        entry = lastEntry;
        if (entry != null && entry.key == key) {
            return entry.value;
        }

        entry = firstEntry;
        if (entry != null && entry.key == key) {
            linkEntry(entry);
            return entry.value;
        }
        return null;
    }

    /**
     * 保存一个缓存条目的不可变结构。
     */
    public static final class Node<K, V> {
        public final K key;
        public final V value;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }
    }
}
