// Stand-in for Guava's package-private com.google.common.cache.ElementTypesAreNonnullByDefault, made public so that copied Guava code outside the package compiles.
package com.google.common.cache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * No JSR-305 meta-annotations, unlike Guava's.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface ElementTypesAreNonnullByDefault {}
