/*
 * Edits a shake-avatar widget whose ShakeAvatarConfig is parsed lazily from the item record, or
 * built from the item code if parsing yields null. getAvatarList gives the avatar picker one
 * type-0 entry followed by one type-1 entry per ShakeAvatarEnum value. render shows the chosen
 * avatar, then applies the background color and alpha to the same bg image. Each update stores its
 * value in the shared config before changing the view, so getConfigJson serializes the current
 * edits. The update overrides and playEntryAnimation call their base versions first.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.util.Size
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.ShakeAvatarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.utils.ShakeAvatarEnum
import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.ImageLoader3
import unnamed.ItemRecord
import unnamed.ShakeAvatarLookup
import unnamed.ViewAlphaHelper

class PictureShakeAvatarEditProvider(itemRecord: ItemRecord) : BaseEditProvider(itemRecord) {

    // 优先解析记录中的配置，没有时按组件编码生成默认配置
    private val configLazy: Lazy<ShakeAvatarConfig> = lazy {
        // This is evaluated on the first use of config, and every later read and write goes to
        // this one instance.
        getItemRecord().parseConfig(ShakeAvatarConfig::class.java)
            ?: ShakeAvatarConfig.fromCode(getItemRecord().itemCode)
    }

    private val config: ShakeAvatarConfig get() = configLazy.value

    override fun getAvatarList(): ArrayList<CustomAvatarBean> {
        // Index 0 is an entry with only itemType 0. Enum entries follow in declaration order, so N
        // enum values give N+1 items.
        return arrayListOf(
            CustomAvatarBean(
                itemType = 0
            )
        ).apply {
            ShakeAvatarEnum.values().forEach {
                add(
                    CustomAvatarBean(
                        resName = it.resName,
                        resId = it.previewResId,
                        itemType = 1
                    )
                )
            }
        }
    }

    override fun getPreviewSizes(): List<Size> = listOf(Size(4, 3))

    override fun getLayoutRes(appWidgetBean: String) = R.layout.layout_widget_creativity_shake_avatar_22_1_preview

    // ========== 核心方法实现 ==========

    override fun getConfigJson(): String = GsonUtils.toJson(config)

    override fun render(context: Context) {
        updateAvatarView()
        updateBackgroundColor(config.backgroundColor)
        updateAlpha(config.alpha)
    }

    override fun updateAvatarView() {
        super.updateAvatarView()
        // The avatar source is chosen by priority: a non-empty file path wins over a resource
        // name, and if both are empty the image is cleared.
        val toBeShowAvatar = config.avatar.customAvatarBean
        // The id comes from the com.seltarel.hhxq R class while layouts and colors use the app's own
        // R; both must resolve within this layout.
        val shakeLayout = rootView.findViewById<ImageView>(com.seltarel.hhxq.R.id.ivAvatar)
        val card = rootView
        if (toBeShowAvatar.filePath.isNotEmpty()) {
            ImageLoader3.with(card.context)
                .load(toBeShowAvatar.filePath)
                .into(shakeLayout)
        } else if (toBeShowAvatar.resName.isNotEmpty()) {
            // If the name matches no enum entry, the image is left as it was and nothing is
            // loaded.
            val shakeAvatarEnum = ShakeAvatarLookup.findByResName(toBeShowAvatar.resName)
            if (shakeAvatarEnum != null) {
                ImageLoader3.with(card.context)
                    .loadResource(shakeAvatarEnum.resId)
                    .into(shakeLayout)
            }
        } else {
            shakeLayout.setImageDrawable(null)
        }

    }

    override fun updateAlpha(alpha: Int) {
        super.updateAlpha(alpha)
        // The alpha is saved to config before it is applied, so it reaches both the view and the
        // serialized JSON.
        config.alpha = alpha
        val bg = rootView.findViewById<ImageView>(com.seltarel.hhxq.R.id.bg)
        ViewAlphaHelper.applyAlpha(bg, config.alpha)
    }

    /**
     * The edit entries are the avatar, then the background color, then alpha.
     */
    override fun getEditConfigs(): List<EditConfig> = listOf(
        config.avatar,
        EditConfig.BackgroundColor(config.backgroundColor),
        EditConfig.Alpha(config.alpha)
    )

    override fun updateBackgroundColor(backgroundColor: BackgroundColorChoose) {
        super.updateBackgroundColor(backgroundColor)
        config.backgroundColor = backgroundColor
        // The bg ImageView also receives the alpha. Because render applies the color before the
        // alpha, the alpha is set last.
        val root = rootView.findViewById<ImageView>(com.seltarel.hhxq.R.id.bg)
        BackgroundColorHelper.updateColor(rootView.context, root, config.backgroundColor) {
            // This lambda sets the transparent color resource. When it runs is decided inside
            // BackgroundColorHelper.
            root.setImageResource(R.color.transparent)
        }
    }

    override fun playEntryAnimation() {
        super.playEntryAnimation()
        // Only the flAnimation container is animated, and if it is absent the call is skipped.
        rootView.findViewById<FrameLayout>(R.id.flAnimation)?.scheduleLayoutAnimation()
    }
}
