package unnamed;

import androidx.annotation.Nullable;

public final class TrackSelectorResult {

    /**
     * 各渲染器的配置，某项为 null 表示对应渲染器未启用。
     */
    public final m5[] renderers;
    /**
     * 构造时传入的选择数组的副本。
     */
    public final iw[] rendererConfigurations;
    /**
     * 构造时传入的选择信息。
     */
    public final u5 selections;
    /**
     * 此 Result 的可选类型相关有效负载。
     */
    @Nullable
    public final Object info;
    /**
     * 渲染器配置数组的长度。
     * 该字段存储了 {@code renderers} 数组的大小，即渲染器的数量。
     */
    public final int length;

    /**
     * @deprecated 使用 {@link #TrackSelectorResult(m5[], iw[], u5, Object)} 替代。
     */
    @Deprecated
    public TrackSelectorResult(
            m5[] rendererConfigurations,
            iw[] selections,
            @Nullable Object info) {
        this(rendererConfigurations, selections, u5.畅玩转转想, info);
    }

    /**
     * 检查此结果是否与另一个结果等效。
     * 另一个结果为 null 或选择数组长度不同时返回 false，
     * 否则逐个索引比较渲染器配置与选择。
     *
     * @param other 要比较的另一个结果，可以为 null。
     * @return 如果此结果与另一个结果等效，则返回 true；否则返回 false。
     */
    public boolean isEquivalentTo(@Nullable TrackSelectorResult other) {
        if (other == null || other.rendererConfigurations.length != rendererConfigurations.length) {
            return false;
        }
        for (int i = 0; i < rendererConfigurations.length; i++) {
            if (!isRendererEquivalentAt(other, i)) {
                return false;
            }
        }
        return true;
    }


    /**
     * 判断指定索引的渲染器是否启用。
     *
     * @param rendererIndex 渲染器的索引，通过此索引来查找对应的渲染器配置。
     * @return 如果指定索引的渲染器配置不为 null，则返回 true，表示该渲染器已启用；
     * 否则返回 false，表示该渲染器未启用。
     */
    public boolean isRendererEnabled(int rendererIndex) {
        return renderers[rendererIndex] != null;
    }

    /**
     * 判断给定结果在指定索引处的渲染器配置和选择是否与自身相等。
     *
     * @param other         另一个结果对象，可为 null。
     * @param rendererIndex 要比较的渲染器索引。
     * @return 如果两者在指定索引处均相等，则返回 true；否则返回 false。
     */
    public boolean isRendererEquivalentAt(
            @Nullable TrackSelectorResult other,
            int rendererIndex) {
        if (other == null) {
            return false;
        }
        return n20.转想玩畅想(renderers[rendererIndex], other.renderers[rendererIndex])
                && n20.转想玩畅想(rendererConfigurations[rendererIndex], other.rendererConfigurations[rendererIndex]);
    }

    /**
     * 构造一个 TrackSelectorResult 对象，用于封装轨道选择的结果信息。
     *
     * @param renderers 渲染器配置数组。
     * @param rendererConfigurations 选择数组，保存其副本。
     * @param selections 选择信息。
     * @param info 与轨道选择结果相关的可选信息，可以为 null。
     */
    public TrackSelectorResult(
            m5[] renderers,
            iw[] rendererConfigurations,
            u5 selections,
            @Nullable Object info) {
        this.renderers = renderers;
        this.rendererConfigurations = rendererConfigurations.clone();
        this.selections = selections;
        this.info = info;
        this.length = renderers.length;
    }

}
