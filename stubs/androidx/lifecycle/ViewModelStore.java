// Stand-in for androidx.lifecycle.ViewModelStore: the view models of one owner, by key.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class ViewModelStore {
    private final Map<String, ViewModel> map = new HashMap<>();

    ViewModel get(String key) {
        return map.get(key);
    }

    void put(String key, ViewModel model) {
        ViewModel old = map.put(key, model);
        if (old != null) old.clear();
    }

    public final void clear() {
        for (ViewModel model : map.values()) model.clear();
        map.clear();
    }
}
