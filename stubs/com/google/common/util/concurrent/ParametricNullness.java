// Stand-in for Guava's package-private com.google.common.util.concurrent.ParametricNullness, made public so that copied Guava code outside the package compiles.
package com.google.common.util.concurrent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * No JSR-305 meta-annotations, unlike Guava's.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface ParametricNullness {}
