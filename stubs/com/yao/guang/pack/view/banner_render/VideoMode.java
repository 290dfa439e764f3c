// Stand-in for the maker SDK's com.yao.guang.pack.view.banner_render.VideoMode: marks an int that holds a banner video mode.
package com.yao.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {}
