package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class AdBundle {

    @Nullable
    public final String name;
    public final long timestamp;
    public final List<AdMaterial> entries;
    public final List<TrackingInfo> extras;
    @Nullable
    public final ExtraPayload payload;

    public AdBundle(@Nullable String name, long createTime, List<AdMaterial> entries) {
        this(name, createTime, entries, Collections.emptyList(), null);
    }

    public AdBundle(@Nullable String name, long createTime, List<AdMaterial> entries, List<TrackingInfo> extras) {
        this(name, createTime, entries, extras, null);
    }

    public int indexOfEntry(int itemId) {
        final int size = entries.size();
        for (int i = 0; i < size; i++) {
            final AdMaterial entry = entries.get(i);
            if (entry.id == itemId) {
                return i;
            }
        }
        return -0x01;
    }

    public AdBundle(@Nullable String name, long createTime, List<AdMaterial> entries, List<TrackingInfo> extras, @Nullable ExtraPayload loading) {
        this.name = name;
        this.timestamp = createTime;
        this.entries = Collections.unmodifiableList(entries);
        this.extras = Collections.unmodifiableList(extras);
        this.payload = loading;
    }
}
