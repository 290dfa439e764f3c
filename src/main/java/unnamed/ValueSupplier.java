package unnamed;

import kotlin.jvm.functions.Function0;

/** Supplies values. */
public interface ValueSupplier<T> extends Function0<T> {

}
