package unnamed

import android.content.Context
import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * 符咒与圣诞图片小组件的编辑：图案固定，没有可改的项，保存时保留原有配置
 */
class ChristmasEditProvider(record: ItemRecord) : BaseEditProvider(record) {

    override fun bindEditor(context: Context) {}

    override fun getLayoutResId(type: String): Int = R.layout.layout_widget_anim_container_22

    /**
     * Saving returns the stored config unchanged, since nothing here can be edited.
     */
    override fun toJsonString(): String = itemRecord.config

    override fun getEditConfigs(): List<EditConfig> = emptyList()

    /**
     * Every item code is accepted.
     */
    override fun isCodeSupported(code: String): Boolean = true
}
