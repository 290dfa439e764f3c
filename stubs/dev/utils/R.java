// Stand-in for dev.utils.R (DevUtils' resources): its ids are the app's ids of the same name, as after resource merging.
package dev.utils;

public final class R {
    private R() {}

    public static final class id {
        public static final int container = appId("container");

        private id() {}
    }

    private static int appId(String name) {
        try {
            return Class.forName("com.dalritro.pipi.wallpaper.R$id").getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
