package unnamed;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * 带有 {@link CheckReturnValue} 与 {@link ParametersAreNonnullByDefault} 注解的空接口。
 */
@CheckReturnValue
@ParametersAreNonnullByDefault
public interface ReturnValueChecked {}
