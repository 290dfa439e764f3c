package unnamed

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RemoteViews
import android.widget.TextView

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.UriUtils
import com.luck.picture.lib.entity.LocalMedia
import com.seltarel.hhxq.R
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yalantis.ucrop.model.AspectRatio
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import com.dalritro.pipi.wallpaper.desktop.DesktopIslandMainActivity
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.AirpodsMainAct
import com.dalritro.pipi.wallpaper.widget_new.act.SuperWidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.fragment.WidgetFragment

import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.regex.Pattern

/**
 * 小组件相关的工具方法：Intent 构建、View 截图、日期计算等
 */
object WidgetHelper {

    fun getWidgetSize(context: Context, category: String): IntArray {
        return RatioSizes.getPaddingDimens(context, category)
    }

    fun getWidgetSizeFor(context: Context, record: ItemRecord): IntArray {
        return getWidgetSize(context, record.category)
    }

    fun createLayoutParamsByName(context: Context, category: String): ViewGroup.LayoutParams {
        val sz = getWidgetSize(context, category)
        return ViewGroup.LayoutParams(sz[0], sz[1])
    }

    fun createWidgetLayoutParams(context: Context, record: ItemRecord): ViewGroup.LayoutParams {
        val sz = getWidgetSizeFor(context, record)
        return ViewGroup.LayoutParams(sz[0], sz[1])
    }

    /**
     * 保存快速启动应用的图标到文件
     * @param context 上下文
     * @param item 快速启动应用数据
     */
    fun saveAppIconToFile(context: Context, item: QuickStartAppBean) {
        val bmp = item.bitmap ?: return
        val absPath = ImageCacheUtils.获取图片本地路径(
            context,
            item.appPackName.replace(StringDecoder.decode(""), StringDecoder.decode(""))
        )
        if (FileUtils.isFileExists(absPath)) FileUtils.delete(absPath)
        if (FileUtils.createOrExistsFile(absPath)) {
            val file = File(absPath)
            FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } else {
            Log.d(
                StringDecoder.decode(""),
                StringDecoder.decode("") + absPath
            )
        }
    }

    /**
     * 从文件加载应用图标位图
     * @param context 上下文
     * @param item 快速启动应用数据
     * @return 当文件存在时返回Bitmap，否则返回null
     */
    fun loadAppIconBitmap(context: Context, item: QuickStartAppBean): Bitmap? {
        val absPath = ImageCacheUtils.获取图片本地路径(
            context,
            item.appPackName.replace(StringDecoder.decode(""), StringDecoder.decode(""))
        )
        return if (File(absPath).exists()) BitmapFactory.decodeFile(absPath) else null
    }

    /**
     * 计算本月已过天数的百分比（0–100）
     */
    fun getMonthProgress(): Float {
        val calendar = Calendar.getInstance()
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH).toFloat()
        val totalDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH).toFloat()
        return currentDay / totalDays * 100
    }

    /**
     * 将 View 包入一个居中的 LinearLayout
     */
    fun wrapInCenteredLayout(context: Context, inner: View): View {
        val container = LinearLayout(context).apply {
            layoutParams = createLayoutParamsByName(
                context,
                StringDecoder.decode("")
            )
            gravity = Gravity.CENTER
        }
        container.addView(inner)
        return container
    }

    /**
     * 统计传入根 View 下非 ViewGroup 视图的数量，并收集其中的 TextView
     */
    fun collectTextViews(
        parent: View?, collector: MutableList<TextView>
    ): Int {
        // 如果父视图为空，返回0
        parent ?: return 0
        // 如果父视图不是ViewGroup，则直接处理该视图
        if (parent !is ViewGroup) {
            // 如果该视图是TextView，则添加到收集列表中
            if (parent is TextView) {
                collector.add(parent)
            }
            // 返回1，表示已处理当前视图
            return 1
        }
        var totalCount = 0
        // 遍历ViewGroup中的所有子视图
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // 如果子视图仍然是ViewGroup，则递归处理
            if (child is ViewGroup) {
                totalCount += collectTextViews(parent.getChildAt(i), collector)
            } else {
                // 如果子视图是TextView，则添加到收集列表中
                if (child is TextView) {
                    collector.add(child)
                }
                // 计数加一
                totalCount++
            }
        }
        return totalCount
    }

    /**
     * 创建带 NEW_TASK 标志的 Intent
     */
    fun createHomeIntent(): Intent {
        val category = StringDecoder.decode(
            ""
        )
        return Intent(category).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    /**
     * 计算本周七天的日期数字
     * @return IntArray 包含从周日到周六的每一天的日期数字
     */
    fun getWeekDayNumbers(): IntArray {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.SUNDAY
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        val days = IntArray(7)
        for (i in 0 until 7) {
            days[i] = calendar.get(Calendar.DAY_OF_MONTH)
            calendar.add(Calendar.DATE, 1)
        }
        return days
    }

    /**
     * 返回月份（1-12）对应的名称，未知月份返回空字符串
     */
    fun getMonthName(month: Int): String {
        return mapOf(
            1 to StringDecoder.decode(""),
            2 to StringDecoder.decode(""),
            3 to StringDecoder.decode(""),
            4 to StringDecoder.decode(""),
            5 to StringDecoder.decode(""),
            6 to StringDecoder.decode(""),
            7 to StringDecoder.decode(""),
            8 to StringDecoder.decode(""),
            9 to StringDecoder.decode(""),
            10 to StringDecoder.decode(""),
            11 to StringDecoder.decode(""),
            12 to StringDecoder.decode("")
        )[month].orEmpty()
    }

    /**
     * 返回当前星期几的名称（周日至周六）
     */
    fun getWeekdayName(): String {
        return when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY    -> StringDecoder.decode("")
            Calendar.MONDAY    -> StringDecoder.decode("")
            Calendar.TUESDAY   -> StringDecoder.decode("")
            Calendar.WEDNESDAY -> StringDecoder.decode("")
            Calendar.THURSDAY  -> StringDecoder.decode("")
            Calendar.FRIDAY    -> StringDecoder.decode("")
            Calendar.SATURDAY  -> StringDecoder.decode("")
            else -> ""
        }
    }

    /**
     * 返回当前月份中剩余的天数
     */
    fun getRemainingDaysInMonth(): Int {
        val calendar = Calendar.getInstance()
        val today = calendar.get(Calendar.DAY_OF_MONTH)
        val lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        return lastDayOfMonth - today
    }

    /**
     * 计算当前时间到今年结束的剩余时间
     * @return IntArray [天, 小时, 分钟]
     */
    fun getTimeUntilYearEnd(): IntArray {
        // 获取当前时间和年份结束时间
        val now = Calendar.getInstance()
        val yearEnd = Calendar.getInstance().apply {
            set(Calendar.YEAR, now.get(Calendar.YEAR))
            set(Calendar.MONTH, Calendar.DECEMBER)
            set(Calendar.DAY_OF_MONTH, 31)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }

        // 计算剩余时间 (毫秒)
        var remainingMillis = yearEnd.timeInMillis - now.timeInMillis

        // 转换为天、小时、分钟
        val MILLIS_PER_DAY = 86400000L
        val MILLIS_PER_HOUR = 3600000L
        val MILLIS_PER_MINUTE = 60 * 1000

        // 计算总天数
        val days = remainingMillis / MILLIS_PER_DAY
        remainingMillis %= MILLIS_PER_DAY

        // 计算小时数
        val hours = remainingMillis / MILLIS_PER_HOUR
        remainingMillis %= MILLIS_PER_HOUR

        // 计算分钟数
        val minutes = remainingMillis / MILLIS_PER_MINUTE

        return intArrayOf(days.toInt(), hours.toInt(), minutes.toInt())
    }

    /**
     * 解析处理该隐式 Intent 的应用，并返回其启动 Intent
     */
    fun createSettingsIntent(): Intent? {
        val settingsUri = Uri.parse(StringDecoder.decode(""))
        val sample = Intent(
            StringDecoder.decode(""),
            settingsUri
        )
        val pkg = resolveTargetPackage(sample)
        if (pkg.isEmpty()) return null
        return createShortcutLaunchIntent(pkg)
    }

    /**
     * 构造用于启动指定应用入口 Activity 的 Intent，找不到入口时返回 null
     */
    fun createShortcutLaunchIntent(packageName: String): Intent? {
        val component = ShortcutsManager.getLauncherActivity(
            MainApplication.getCurrentApp().applicationContext,
            packageName
        )
        if (component.isNotEmpty()) {
            return Intent(
                StringDecoder.decode("")
            ).apply {
                addCategory(
                    StringDecoder.decode(
                        ""
                    )
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setComponent(ComponentName(packageName, component))
            }
        }
        return null
    }

    /**
     * 解析处理该隐式 Intent 的应用，并返回其启动 Intent
     */
    fun createDefaultBrowserIntent(): Intent? {
        val browserSample = Intent(
            StringDecoder.decode("")
        )
        val browserPkg = resolveTargetPackage(browserSample)
        if (browserPkg.isEmpty()) return null
        return createShortcutLaunchIntent(browserPkg)
    }

    /**
     * 创建打开小组件页面的 Intent
     */
    fun createWidgetPickerIntent(): Intent {
        return Intent(
            StringDecoder.decode("")
        ).apply {
            addCategory(StringDecoder.decode(""))
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(
                StringDecoder.decode(""),
                WidgetFragment::class.java.name
            )
            setComponent(
                ComponentName(
                    MainApplication.getCurrentApp().applicationContext.packageName,
                    MyLauncherActivity::class.java.name
                )
            )
        }
    }

    /**
     * 创建带 NEW_TASK 标志的 Intent
     */
    fun createNewTaskIntent(): Intent {
        return Intent(
            StringDecoder.decode("")
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * 创建带固定 ComponentName 的 Intent
     */
    fun createLauncherIntent(): Intent {
        val intent = Intent(
            StringDecoder.decode("")
        ).apply {
            setPackage(StringDecoder.decode(""))
            action = StringDecoder.decode(
                ""
            )
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
        return intent
    }

    /**
     * 解析处理该隐式 Intent 的应用，并返回其启动 Intent
     */
    fun createDefaultAppIntent(): Intent? {
        val defaultAppSample = Intent(
            StringDecoder.decode("")
        )
        val targetPkg = resolveTargetPackage(defaultAppSample)
        if (targetPkg.isEmpty()) return null
        return createShortcutLaunchIntent(targetPkg)
    }

    /**
     * 使用微信SDK拉起小程序
     */
    fun launchMiniProgram() {
        val wxApi = WXAPIFactory.createWXAPI(
            MainApplication.getCurrentApp().applicationContext,
            StringDecoder.decode("")
        )
        val launchReq = WXLaunchMiniProgram.Req().apply {
            userName = StringDecoder.decode("")
            miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE
        }
        wxApi.sendReq(launchReq)
    }

    /**
     * 解析处理图库 Uri 的应用，并返回其启动 Intent
     */
    fun createMediaStoreIntent(): Intent? {
        val sample = Intent(
            StringDecoder.decode(""),
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        val targetPkg = resolveTargetPackage(sample)
        if (targetPkg.isEmpty()) return null
        return createShortcutLaunchIntent(targetPkg)
    }

    /**
     * 用 0–1 的透明度替换颜色的 alpha 通道
     */
    fun applyAlpha(alpha: Float, color: Int): Int {
        // 钳到 [0,255]
        val alphaInt = (alpha * 255).toInt().coerceIn(0, 255)
        // 把新的 alpha 值放高 8 位，并和原色的 RGB 合并
        return (alphaInt shl 24) or (color and 0x00FFFFFF)
    }

    /**
     * 根据 ROM 类型返回系统名称与版本
     */
    fun getRomVersion(): String {
        // 1. 华为设备上的特殊检测
        if (RomUtils.isHuawei() && hasSpecialRomFlag()) {
            return StringDecoder.decode(
                ""
            ) + readSystemProperty()
        }

        // 2. 默认通过 RomUtils 获取信息
        val info = RomUtils.getRomInfo()
        return when {
            RomUtils.isHuawei() ->
                StringDecoder.decode(
                    ""
                ) + info.version

            RomUtils.isXiaomi() ->
                StringDecoder.decode(
                    ""
                ) + extractVersionNumber(info.version)

            RomUtils.isOppo() ->
                StringDecoder.decode(
                    ""
                ) + info.version

            RomUtils.isVivo() -> info.version

            else -> ""
        }
    }

    /** 通过反射调用静态方法，判断其返回值是否等于约定的字符串 */
    private fun hasSpecialRomFlag(): Boolean {
        var result: Boolean
        try {
            val c =
                Class.forName(
                    StringDecoder.decode(
                        ""
                    )
                )
            val get = c.getMethod(
                StringDecoder.decode(
                    ""
                )
            )
            result = (StringDecoder.decode(
                ""
            ) == get.invoke(c))
        } catch (e: Exception) {
            e.printStackTrace()
            result = false
        }
        return result
    }

    /** 通过反射调用静态方法读取字符串，失败时返回空字符串 */
    private fun readSystemProperty(): String {
        return try {
            val c =
                Class.forName(
                    StringDecoder.decode(
                        ""
                    )
                )
            val get = c.getMethod(
                StringDecoder.decode(
                    ""
                )
            )
            val value = get.invoke(c)
            value as String
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun extractVersionNumber(version: String): String {
        // 正则匹配版本号，取第一个分组并按分隔符截取第一段
        val pattern = Pattern.compile(
            StringDecoder.decode(
                ""
            )
        )

        val matcher = pattern.matcher(version)

        return if (matcher.find()) {
            matcher.group(1)?.split(
                StringDecoder.decode(
                    ""
                ).toRegex()
            )?.firstOrNull() ?: ""
        } else {
            ""
        }
    }

    /**
     * 解析处理该隐式 Intent 的应用，并返回其启动 Intent
     */
    fun getHomeAppIntent(): Intent? {
        val uri = Uri.parse(StringDecoder.decode(""))
        val targetIntent = Intent(
            StringDecoder.decode(""),
            uri
        )
        val targetPkg = resolveTargetPackage(targetIntent)
        if (targetPkg.isEmpty()) return null
        return createShortcutLaunchIntent(targetPkg)
    }

    /**
     * 查找能处理该 Intent 的默认应用包名，未能解析则返回空字符串
     * @param intent 用于查询的 Intent
     * @return 默认应用包名或空字符串
     */
    fun resolveTargetPackage(intent: Intent): String {
        val matchAll = PackageManager.MATCH_DEFAULT_ONLY
        val resolved = MainApplication.getCurrentApp().applicationContext
            .packageManager
            .resolveActivity(intent, matchAll)
        return resolved?.activityInfo?.packageName ?: ""
    }

    fun formatFileSize(size: Long): String {
        val units = arrayOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
        )
        var bytes = size.toDouble()
        var unitIndex = 0
        while (bytes >= 1024 && unitIndex < units.size - 1) {
            bytes /= 1024
            unitIndex++
        }
        return String.format(
            StringDecoder.decode(""),
            bytes,
            units[unitIndex]
        )
    }

    interface PathsCallback {
        fun onPathsSelected(paths: List<String>)
    }

    /**
     * 以特定前缀开头时按 Uri 转文件解码，否则直接按文件路径解码，并设置到 ImageView
     * @return 设置成功返回 true
     */
    fun setImageFromPath(path: String, imageView: ImageView): Boolean {
        return try {
            imageView.setImageBitmap(
                if (path.startsWith(StringDecoder.decode("")))
                    BitmapFactory.decodeFile(UriUtils.uri2File(Uri.parse(path)).path)
                else BitmapFactory.decodeFile(path)
            )
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 打开图库选择图片，选中后按给定宽高比裁剪，最后回调非空的路径列表
     */
    fun selectImages(
        context: Context,
        maxCount: Int,
        ratioWidth: Float,
        ratioHeight: Float,
        listener: PathsCallback
    ) {
        // 只选一张时用单选模式，否则用多选模式
        val selectionMode = if (maxCount == 1) 1 else 2
        MediaPicker.create(context).openGallery(MediaMimeType.ofImage())
            .setMaxSelectNum(maxCount).setCameraEnabled(false).setPreviewEnabled(true)
            .setFilterMaxFileSize(20480L)
            .setSelectionMode(selectionMode).setImageEngine(PickerImageEngine.create())
            .setCropEngine { fragment, source, destination, dataSource, requestCode ->
                if (fragment == null || source == null || destination == null) return@setCropEngine
                val cropRequest = CropRequest.of(source, destination, dataSource)
                val options = CropRequest.Options()
                options.setAspectRatios(
                    0,
                    AspectRatio("${ratioWidth.toInt()}:${ratioHeight.toInt()}", ratioWidth, ratioHeight)
                )
                cropRequest.withOptions(options)
                cropRequest.setImageEngine(object : CropImageEngine {
                    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
                        if (context == null || url == null || imageView == null) return
                        ImageLoader.with(context).load(url).into(imageView)
                    }

                    override fun loadImageBitmap(
                        context: Context?,
                        uri: Uri?,
                        maxWidth: Int,
                        maxHeight: Int,
                        callback: CropImageEngine.LoadCallback<Bitmap>?
                    ) {
                    }
                })
                cropRequest.start(fragment.requireContext(), fragment, requestCode)
            }
            .forResult(object : SelectResultListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result == null) return
                    val paths = result.map { it.availablePath }.filter { it.isNotEmpty() }
                    listener.onPathsSelected(paths)
                }

                override fun onCancel() {}
            })
    }

    /**
     * 根据快速启动小组件的类型和位置返回对应的格子类型
     */
    fun getQuickStartCellType(record: ItemRecord, position: Int): Int {
        return when (record.itemCode) {
            WidgetType.Quick_Start_Grid_22.code -> when (position) {
                2 -> 2
                3 -> 3
                else -> 4
            }
            WidgetType.Quick_Start_Grid_42.code -> when (position) {
                4 -> 1
                5 -> 2
                6 -> 3
                else -> 4
            }
            WidgetType.Quick_Start_Grid_44.code -> if (position == 7) 7 else 4
            else -> 4
        }
    }

    /**
     * 按小组件的编号与分类打开它的详情：超级组件、桌面岛、AirPods 各有自己的页，其余用普通详情页
     */
    fun openWidget(context: Context, widgetCode: String, widgetCategory: String) {
        val bean = WidgetInfoBean(widgetCode = widgetCode, widgetCategory = widgetCategory)
        when {
            bean.isSuperWidget() -> SuperWidgetDetailAct.startWithCode(context, widgetCode)
            bean.isDesktopIsland() -> DesktopIslandMainActivity.startWithSource(context, "", widgetCode)
            bean.isAirpods() -> AirpodsMainAct.startWithSource(context, "", widgetCode)
            else -> WidgetDetailAct.startWithCodes(context, widgetCode, "")
        }
    }

    /**
     * 判断当前设备是否支持请求固定小组件到桌面
     */
    fun canRequestPinWidget(): Boolean {
        val manager = AppWidgetManager.getInstance(MainApplication.getCurrentApp())
        return Build.VERSION.SDK_INT >= 26 &&
                (RomUtils.isHuawei() || RomUtils.isOppo() ||
                        StringDecoder.decode("") == RomUtils.getRomInfo().name) &&
                manager.isRequestPinAppWidgetSupported
    }

    /**
     * 将指定 View 渲染为带圆角和透明度的 Bitmap
     * @param view           要渲染的 View
     * @param width          渲染宽度
     * @param height         渲染高度
     * @param cornerRadius   圆角半径（px）
     * @param opacityPercent 不透明度（0-100）
     * @return 渲染完成的 Bitmap
     */
    fun captureRoundedBitmap(
        view: View,
        width: Int,
        height: Int,
        cornerRadius: Float = view.context.resources
            .getDimensionPixelSize(R.dimen.zfbb)
            .toFloat(),
        opacityPercent: Int = 100
    ): Bitmap {
        // 测量并绘制 View
        val rawBitmap = measureAndDrawView(view, width, height)
        // 应用圆角和透明度
        return applyRoundCorners(rawBitmap, cornerRadius, opacityPercent)
    }

    /**
     * 按小组件尺寸将指定 View 渲染为带圆角和透明度的 Bitmap
     * @param view            要渲染的 View
     * @param record          决定渲染尺寸
     * @param cornerRadius    圆角半径（px）
     * @param opacityPercent  不透明度（0-100）
     * @return 渲染完成的 Bitmap
     */
    fun createScaledRoundedBitmap(
        view: View,
        record: ItemRecord,
        cornerRadius: Float = view.context.resources
            .getDimensionPixelSize(R.dimen.zfbb)
            .toFloat(),
        opacityPercent: Int = 100
    ): Bitmap {
        // 测量并绘制 View
        val context = view.context
        val size = getWidgetSizeFor(context, record)
        val rawBitmap = measureAndDrawView(view, size[0], size[1])
        // 应用圆角和透明度
        return applyRoundCorners(rawBitmap, cornerRadius, opacityPercent)
    }

    /**
     * 将任意 View 按给定尺寸测量、布局并绘制为 Bitmap
     */
    fun measureAndDrawView(view: View, width: Int, height: Int): Bitmap {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        view.measure(widthSpec, heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * 对 Bitmap 施加圆角和透明度
     */
    fun applyRoundCorners(src: Bitmap, radius: Float, alphaPercent: Int): Bitmap {
        val output = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val srcRect = Rect(0, 0, src.width, src.height)
        val rectF = RectF(0f, 0f, src.width * 1f, src.height * 1f)
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = Color.BLACK
        canvas.drawRoundRect(rectF, radius, radius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        paint.alpha = alphaPercent * 255 / 100
        canvas.drawBitmap(src, srcRect, srcRect, paint)
        return output
    }

    /**
     * 按小组件尺寸将 View 渲染为 Bitmap
     * @param view            要渲染的 View
     * @param widgetItemInfo  决定渲染尺寸
     * @return 渲染完成的 Bitmap
     */
    fun captureRoundedView(
        view: View,
        widgetItemInfo: ItemRecord
    ): Bitmap {
        val context = view.context
        val size = getWidgetSizeFor(context, widgetItemInfo)
        val rawBitmap = measureAndDrawView(view, size[0], size[1])
        return rawBitmap
    }

    /**
     * 捕获给定 View 为 Bitmap
     * @param view 要捕获的 View
     * @return 包含 View 内容的 Bitmap
     */
    fun captureViewBitmap(view: View): Bitmap {
        return ViewBitmapUtils.toBitmap(view)
    }

    fun setPendingActivityClick(
        rv: RemoteViews,
        context: Context,
        view: Int,
        appWidgetId: Int,
        intent: Intent?
    ) {
        if (intent == null) return
        rv.setOnClickPendingIntent(
            view,
            PendingIntent.getActivity(
                context,
                appWidgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    /**
     * 创建带 Uri 数据的 Intent
     */
    fun createViewUriIntent(): Intent {
        return Intent(
            StringDecoder.decode(""),
            Uri.parse(
                StringDecoder.decode(
                    ""
                )
            )
        )
    }

    /**
     * 创建带另一个 Uri 数据的 Intent
     */
    fun createAlternateViewUriIntent(): Intent {
        return Intent(
            StringDecoder.decode(""),
            Uri.parse(
                StringDecoder.decode(
                    ""
                )
            )
        )
    }

    /**
     * 创建带 Uri 数据的 Intent
     */
    fun createViewDocumentsIntent(): Intent {
        return Intent(
            StringDecoder.decode(""),
            Uri.parse(
                StringDecoder.decode(
                    ""
                )
            )
        )
    }

    /**
     * 创建指向固定 ComponentName 的 Intent
     */
    fun createComponentIntent(): Intent {
        val pkgName =
            StringDecoder.decode(
                ""
            )
        val className =
            StringDecoder.decode(
                ""
            )
        val action =
            StringDecoder.decode(
                ""
            )
        return Intent().apply {
            component = ComponentName(pkgName, className)
            setAction(action)
        }
    }

    /**
     * 创建指向固定 ComponentName 并带布尔参数的 Intent
     */
    @SuppressLint("WrongConstant")
    fun createHomeLauncherIntent(): Intent {
        return Intent(
            StringDecoder.decode("")
        ).apply {
            component = ComponentName(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            putExtra(
                StringDecoder.decode(""),
                true
            )
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }
}
