// Stand-in for the maker SDK's resource class com.yao.guang.R: its ids are the app's resources of the same name, as after resource merging.
package com.yao.guang;

public final class R {
    private R() {}

    public static final class id {
        public static final int advanced_view_container = appRes("id", "advanced_view_container");
        public static final int close_btn = appRes("id", "close_btn");
        public static final int ad_tag = appRes("id", "ad_tag");
        public static final int ad_icon = appRes("id", "ad_icon");
        public static final int sceneadsdk_default_ad_title = appRes("id", "sceneadsdk_default_ad_title");
        public static final int discount_tag = appRes("id", "discount_tag");
        public static final int fl_shake_group = appRes("id", "fl_shake_group");
        public static final int ad_subtitle = appRes("id", "ad_subtitle");
        public static final int default_btn = appRes("id", "default_btn");

        private id() {}
    }

    public static final class layout {
        public static final int yg_sdk_native_ad_style_2 = appRes("layout", "yg_sdk_native_ad_style_2");

        private layout() {}
    }

    public static final class style {
        public static final int SSdkCustomDialog = appRes("style", "SSdkCustomDialog");

        private style() {}
    }

    private static int appRes(String type, String name) {
        try {
            return Class.forName("com.dalritro.pipi.wallpaper.R$" + type).getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
