// Stand-in for androidx.core.content.pm.ShortcutInfoCompat: builds a platform ShortcutInfo.
package androidx.core.content.pm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;

import androidx.core.graphics.drawable.IconCompat;

public class ShortcutInfoCompat {
    final Context context;
    final String id;
    CharSequence shortLabel;
    ComponentName activity;
    IconCompat icon;
    Intent[] intents;

    ShortcutInfoCompat(Context context, String id) {
        this.context = context;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public ShortcutInfo toShortcutInfo() {
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, id).setShortLabel(shortLabel).setIntents(intents);
        if (icon != null) builder.setIcon(icon.toIcon(context));
        if (activity != null) builder.setActivity(activity);
        return builder.build();
    }

    public static class Builder {
        private final ShortcutInfoCompat info;

        public Builder(Context context, String id) {
            info = new ShortcutInfoCompat(context, id);
        }

        public Builder setShortLabel(CharSequence shortLabel) {
            info.shortLabel = shortLabel;
            return this;
        }

        public Builder setActivity(ComponentName activity) {
            info.activity = activity;
            return this;
        }

        public Builder setIcon(IconCompat icon) {
            info.icon = icon;
            return this;
        }

        public Builder setIntent(Intent intent) {
            info.intents = new Intent[] {intent};
            return this;
        }

        public ShortcutInfoCompat build() {
            if (info.shortLabel == null || info.shortLabel.length() == 0) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            if (info.intents == null || info.intents.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            return info;
        }
    }
}
