package unnamed

import android.content.Context
import com.blankj.utilcode.util.RomUtils
import com.dalritro.pipi.wallpaper.base.CourseType
import com.dalritro.pipi.wallpaper.base.CourseVideoDialog
import com.dalritro.pipi.wallpaper.base.constants.Tag

/**
 * 按手机ROM类型弹出对应的课程视频弹窗
 */
object CourseDialogLauncher {

    /** The launcher itself, for callers that reach it as a singleton instance. */
    val instance: CourseDialogLauncher get() = this

    /**
     * 检测当前ROM类型并返回对应的 CourseType
     */
    private fun detectRomCourseType(): CourseType? {
        return when {
            RomUtils.isHuawei() -> CourseType.PERMISSION_FOR_DECORATE_HW
            StringDecoder.decode("") == RomUtils.getRomInfo().name -> CourseType.PERMISSION_FOR_DECORATE_HONOR
            RomUtils.isOppo() -> CourseType.PERMISSION_FOR_DECORATE_OPPO
            RomUtils.isVivo() -> CourseType.PERMISSION_FOR_DECORATE_VIVO
            RomUtils.isXiaomi() -> CourseType.PERMISSION_FOR_DECORATE_XM
            else -> null
        }
    }

    /**
     * 显示课程视频弹窗的通用方法
     * @param context 上下文
     * @param courseType 课程类型
     * @param cancelable 是否可取消
     */
    private fun showCourseDialog(context: Context, courseType: CourseType, cancelable: Boolean) {
        DialogFactory.DialogBuilder(context)
            .setCancelable(false)
            .setCanceledOnTouchOutside(cancelable)
            .setContent(CourseVideoDialog(context, courseType))
            .show()
    }

    fun showNewWidget(context: Context, cancelable: Boolean = false) {
        val courseType = when {
            RomUtils.isHuawei() -> CourseType.NEW_WIDGET_FOR_HW
            RomUtils.isOppo() -> CourseType.NEW_WIDGET_FOR_OPPO
            RomUtils.isVivo() -> CourseType.NEW_WIDGET_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.NEW_WIDGET_FOR_XM
            else -> CourseType.NEW_WIDGET_FOR_HW
        }
        showCourseDialog(context, courseType, cancelable)
    }

    /** 超级组件的课程视频，按 ROM 选 */
    fun showSuperWidget(context: Context, cancelable: Boolean = false) {
        val courseType = when {
            RomUtils.isHuawei() -> CourseType.NEW_SUPER_WIDGET_FOR_HW
            RomUtils.isOppo() -> CourseType.NEW_SUPER_WIDGET_FOR_OPPO
            RomUtils.isVivo() -> CourseType.NEW_SUPER_WIDGET_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.NEW_SUPER_WIDGET_FOR_XM
            else -> CourseType.NEW_SUPER_WIDGET_FOR_HW
        }
        showCourseDialog(context, courseType, cancelable)
    }

    /** 音效页的课程视频，按 ROM 选 */
    fun 启动课程弹窗(context: Context, cancelable: Boolean = false) {
        val courseType = when {
            RomUtils.isHuawei() -> CourseType.SOUND_FOR_HW
            RomUtils.isOppo() -> CourseType.SOUND_FOR_OPPO
            RomUtils.isVivo() -> CourseType.SOUND_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.SOUND_FOR_XM
            else -> CourseType.SOUND_FOR_HW
        }
        showCourseDialog(context, courseType, cancelable)
    }

    fun showWidget(context: Context, cancelable: Boolean = false) {
        val courseType = if (RomUtils.isVivo()) {
            CourseType.WIDGET_FOR_VIVO
        } else {
            CourseType.WIDGET
        }
        showCourseDialog(context, courseType, cancelable)
    }

    fun showTheme(context: Context, cancelable: Boolean = false) {
        showCourseDialog(context, CourseType.THEME, cancelable)
    }

    /** 主题设置教程里的课程视频：主题的课程 */
    fun showDefaultCourse(context: Context, cancelable: Boolean = false) = showTheme(context, cancelable)

    fun showNewBluetooth(context: Context, cancelable: Boolean = false) {
        val courseType = when {
            RomUtils.isHuawei() -> CourseType.NEW_BLUETOOTH_FOR_HW
            RomUtils.isOppo() -> CourseType.NEW_BLUETOOTH_FOR_OPPO
            RomUtils.isVivo() -> CourseType.NEW_BLUETOOTH_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.NEW_BLUETOOTH_FOR_XM
            else -> CourseType.NEW_BLUETOOTH_FOR_HW
        }
        showCourseDialog(context, courseType, cancelable)
    }

    fun showTextLock(context: Context, cancelable: Boolean = false) {
        showCourseDialog(context, CourseType.TEXT_LOCK, cancelable)
    }

    fun showAccessible(context: Context, cancelable: Boolean = false) {
        val courseType = when {
            RomUtils.isHuawei() -> CourseType.ACCESSIBLE_FOR_HW
            StringDecoder.decode("") == RomUtils.getRomInfo().name -> CourseType.ACCESSIBLE_FOR_HONOR
            RomUtils.isOppo() -> CourseType.ACCESSIBLE_FOR_OPPO
            RomUtils.isVivo() -> CourseType.ACCESSIBLE_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.ACCESSIBLE_FOR_XM
            else -> CourseType.ACCESSIBLE_FOR_HW
        }
        showCourseDialog(context, courseType, cancelable)
    }

    fun showCustomIcon(context: Context, cancelable: Boolean = false) {
        showCourseDialog(context, CourseType.CUSTOM_ICON, cancelable)
    }

    fun showMulticlassWallpaper(context: Context, cancelable: Boolean = false) {
        showCourseDialog(context, CourseType.MULTICLASS_WALLPAPER, cancelable)
    }

    /**
     * 根据手机Rom类型播放对应的课程视频
     */
    fun showPermissionForDecorate(context: Context, cancelable: Boolean = false) {
        detectRomCourseType()?.let { courseType ->
            Tag.infoTag(StringDecoder.decode("") + courseType.url)
            showCourseDialog(context, courseType, cancelable)
        } ?: run {
            Tag.infoTag(StringDecoder.decode(""))
        }
    }

    fun showPushWidget(context: Context, cancelable: Boolean = false) {
        val courseType = if (RomUtils.isVivo()) {
            CourseType.PUSH_WIDGET_FOR_VIVO
        } else {
            CourseType.PUSH_WIDGET_FOR_XM
        }
        showCourseDialog(context, courseType, cancelable)
    }

    fun showNewSuperWidget(context: Context, cancelable: Boolean = false) {
        val courseType = when {
            RomUtils.isHuawei() -> CourseType.NEW_SUPER_WIDGET_FOR_HW
            RomUtils.isOppo() -> CourseType.NEW_SUPER_WIDGET_FOR_OPPO
            RomUtils.isVivo() -> CourseType.NEW_SUPER_WIDGET_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.NEW_SUPER_WIDGET_FOR_XM
            else -> CourseType.NEW_SUPER_WIDGET_FOR_HW
        }
        showCourseDialog(context, courseType, cancelable)
    }

    fun showSound(context: Context, cancelable: Boolean = false) {
        val courseType = when {
            RomUtils.isHuawei() -> CourseType.SOUND_FOR_HW
            RomUtils.isOppo() -> CourseType.SOUND_FOR_OPPO
            RomUtils.isVivo() -> CourseType.SOUND_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.SOUND_FOR_XM
            else -> CourseType.SOUND_FOR_HW
        }
        showCourseDialog(context, courseType, cancelable)
    }

    fun showAssorted(context: Context, cancelable: Boolean = false) {
        showCourseDialog(context, CourseType.ASSORTED, cancelable)
    }

    fun showFloat(context: Context, cancelable: Boolean = false) {
        val courseType = when {
            RomUtils.isHuawei() -> CourseType.FLOAT_FOR_HW
            StringDecoder.decode("") == RomUtils.getRomInfo().name -> CourseType.FLOAT_FOR_HONOR
            RomUtils.isOppo() -> CourseType.FLOAT_FOR_OPPO
            RomUtils.isVivo() -> CourseType.FLOAT_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.FLOAT_FOR_XM
            else -> CourseType.FLOAT_FOR_HW
        }
        showCourseDialog(context, courseType, cancelable)
    }
}
