package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

/**
 * 类型参数的上限类型
 */
public interface BoundedTypeParameter extends CombinedAdCallbacks {

    /**
     * 获取类型参数的上限类型
     * @return 上限类型集合
     */
    @NotNull
    Collection<UpperBoundType> getUpperBounds();
}
