package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import unnamed.StringDecoder
import kotlin.math.floor
import kotlin.math.min

/**
 * @description：自定义拖拽进度条View <p>
 */
class DragProgressBar @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    interface ProgressListener {
        fun onProgressChanged(progress: Int)
    }

    private val strokeWidth = ConvertUtils.dp2px(4f).toFloat() //画笔宽度
    private val thumbSize = ConvertUtils.dp2px(16f).toFloat() //拖动的小白点直径

    private var thumbRect: RectF? = null //小白点矩形区域，可根据触摸区域来判断是否选中小白点
    private var isDragging = false //是否拖拽了小白点
    private var trackPath: Path? = null //滚动条路径
    private var segmentPath: Path? = null //拖动过的片段路径

    private var trackPaint: Paint? = null //滚动条画笔
    private var thumbInnerPaint: Paint? = null //小白点内部实心圆的画笔

    private val trackColor: Int
    private val progressColor: Int
    private val thumbOuterColor: Int
    private val thumbInnerColor: Int
    private var progressCallback: ProgressListener? = null

    private var trackMeasure: PathMeasure? = null
    private var dragStartX = 0f
    var progress = 0.5f
        set(progress) {
            field = progress
            invalidate()
        }

    private var thumbOuterPaint: Paint? = null //小白点外部圆环画笔
    private var textPaint: Paint? = null
    private val textSize: Float
    private val textColor: Int
    private var fontMetrics: Paint.FontMetricsInt? = null
    private val horizontalPadding: Float
    private val verticalPadding: Float
    private val dotRadius: Float
    private val label: String

    /**
     * 初始化画笔
     */
    private fun initPaints() {
        //使用软件绘制层
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        //自定拖动滚动条画笔
        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        trackPaint!!.strokeCap = Paint.Cap.ROUND
        trackPaint!!.style = Paint.Style.STROKE
        trackPaint!!.strokeJoin = Paint.Join.ROUND
        trackPaint!!.strokeWidth = strokeWidth
        //小白点外部珠圆画笔
        thumbOuterPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        thumbOuterPaint!!.style = Paint.Style.FILL
        thumbOuterPaint!!.color = thumbOuterColor
        //小白点内部实心圆画笔
        thumbInnerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        thumbInnerPaint!!.style = Paint.Style.FILL
        thumbInnerPaint!!.color = thumbInnerColor
        //滚动进度文本画笔
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint!!.strokeWidth = 1f
        textPaint!!.style = Paint.Style.FILL
        textPaint!!.color = textColor
        textPaint!!.textSize = textSize
        textPaint!!.textAlign = Paint.Align.CENTER
        fontMetrics = textPaint!!.fontMetricsInt
        //滚动条的路径
        trackPath = Path()
        //拖动过的滚动条路径
        segmentPath = Path()
        trackMeasure = PathMeasure()
    }

    /**
     * 回调进度
     *
     * @param canvas
     */
    private fun notifyProgress(canvas: Canvas) {
        //计算百分比
        val percent = floor((progress * 100).toDouble()).toInt()
        if (progressCallback != null) {
            progressCallback!!.onProgressChanged(percent)
        }
    }

    /**
     * 测量宽度
     *
     * @param widthMeasureSpec
     * @return
     */
    private fun measureWidth(widthMeasureSpec: Int): Int {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        if (widthMode != MeasureSpec.EXACTLY) {
            return min(widthSize, 200)
        }
        return widthSize
    }

    /**
     * 测量高度
     *
     * @param heightMeasureSpec
     * @return
     */
    private fun measureHeight(heightMeasureSpec: Int): Int {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (heightMode != MeasureSpec.EXACTLY) {
            return thumbSize.toInt()
        }
        return heightSize
    }

    /**
     * 绘制实现拖动的进度条，滚动条分未滚动和已滚动两个绘制阶段
     *
     * @param canvas
     */
    private fun drawProgress(canvas: Canvas) {
        segmentPath!!.reset()
        //绘制进度条前，先绘制未拖动到的位置滚动条
        trackPaint!!.color = trackColor
        canvas.drawPath(trackPath!!, trackPaint!!)
        //绘制已拖动过的滚动条

        //获取整个线的长度
        val totalLength = trackMeasure!!.length
        //拖动了总长度的百分之多少
        val progressLength = progress * totalLength
        //截取从起点到当前进度位置的片段路径
        trackMeasure!!.getSegment(0f, progressLength, segmentPath, true)
        //绘制拖动过的滚动条路径
        trackPaint!!.color = progressColor
        canvas.drawPath(segmentPath!!, trackPaint!!)
    }

    /**
     * 绘制拖动的小圆点
     *
     * @param canvas
     */
    private fun drawThumb(canvas: Canvas) {
        //获取整个线的长度
        val totalLength = trackMeasure!!.length
        //拖动了总长度的百分之多少
        val progressLength = progress * totalLength
        //thumb中心点横向坐标
        val centerX = progressLength + thumbSize / 2
        //thumb中心点纵向坐标为控件高度的一半
        val centerY = height / 2.0f
        //创建矩形判断触摸区域范围
        thumbRect = RectF(centerX - thumbSize / 2f, centerY - thumbSize / 2f, centerX + thumbSize / 2f, centerY + thumbSize / 2f)
        //绘制小白点外珠圆
        canvas.drawCircle(thumbRect!!.centerX(), thumbRect!!.centerY(), thumbSize / 2f, thumbOuterPaint!!)
        //绘制实心圆
        canvas.drawCircle(thumbRect!!.centerX(), thumbRect!!.centerY(), thumbSize / 2f - ConvertUtils.dp2px(4f), thumbInnerPaint!!)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        //禁止父布局拦截触摸事件
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProgress(canvas)
        drawThumb(canvas)
        notifyProgress(canvas)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //1、非精确模式下宽度最大为200，否则使用精确数值
        val measureWidth = measureWidth(widthMeasureSpec)
        //2、自定义进度条高度
        val measureHeight = measureHeight(heightMeasureSpec)
        setMeasuredDimension(measureWidth, measureHeight)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        /*
         * 滚动条位于控件高度的中间，两端各留出thumbSize / 2.0f，
         * 使小白点在两端时不会超出控件
         */
        trackPath!!.reset()
        trackPath!!.moveTo(thumbSize / 2.0f, h / 2.0f)
        trackPath!!.lineTo(w - thumbSize / 2.0f, h / 2.0f)
        trackMeasure!!.setPath(trackPath, false)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> if (thumbRect != null && thumbRect!!.contains(event.x, event.y)) {
                dragStartX = event.x
                isDragging = true
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    //如果触控事件中小球有被点中
                    val deltaX = event.x - dragStartX
                    val progressCurX = deltaX + trackMeasure!!.length * progress
                    //如果拖动的X坐标小于路径0刻度则让progressCurX = 0;
                    progress = if (progressCurX < 0) {
                        0f
                    } else {
                        //如果拖动的X坐标超出路径最大值则progressCurX=totalLength
                        if (progressCurX > trackMeasure!!.length) {
                            trackMeasure!!.length
                        } else {
                            //否则progressCurX = 0 ~ totalLength
                            progressCurX
                        }
                    } / trackMeasure!!.length
                    invalidate()
                    dragStartX = event.x
                }
            }
            MotionEvent.ACTION_UP -> isDragging = false
            else -> {
            }
        }
        return isDragging
    }

    fun setProgressCallBack(callBack: ProgressListener) {
        progressCallback = callBack
    }

    init {
        //滚动条颜色
        trackColor = Color.parseColor(StringDecoder.decode(""))

        //选中滚动条颜色
        progressColor = Color.parseColor(StringDecoder.decode(""))

        //小白点外珠圆颜色
        thumbOuterColor = Color.parseColor(StringDecoder.decode(""))

        //实心圆颜色
        thumbInnerColor = -0x1
        //文本字体大小
        textSize = 30f
        //文本字体颜色
        textColor = -0x1
        //水平间隔间距
        horizontalPadding = 10f
        //垂直间隔间距
        verticalPadding = 20f
        //小白点外珠圆半径
        dotRadius = 10f
        //文本显示内容
        label = StringDecoder.decode("")
        initPaints()
    }
}
