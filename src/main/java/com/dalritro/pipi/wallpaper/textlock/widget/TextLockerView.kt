package com.dalritro.pipi.wallpaper.textlock.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.textlock.base.DefaultLockerCellTextView
import com.dalritro.pipi.wallpaper.textlock.base.DefaultLockerHitCellView
import com.dalritro.pipi.wallpaper.textlock.base.DefaultLockerLinkedLineView
import kotlin.math.hypot
import kotlin.math.min
import unnamed.LockCell
import unnamed.LockerContext

/**
 * 文字锁屏：九个带字的格子，按顺序连线作为密码。
 * DRAW_LINE 模式画两次相同的线设置密码，UNLOCK 模式画线解锁，INPUT_TEXT 模式点格子编辑文字，CLOSE 模式不响应。
 */
class TextLockerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val lockerContext = LockerContext(context)
    private val textRenderer = DefaultLockerCellTextView(lockerContext)
    private val hitRenderer = DefaultLockerHitCellView(lockerContext)
    private val lineRenderer = DefaultLockerLinkedLineView(lockerContext)

    private val cells = ArrayList<LockCell>()
    /**
     * Indices 0 to 8 of the touched cells, in touch order, each at most once.
     */
    private val hitNodes = ArrayList<Int>()
    private var touchX = 0f
    private var touchY = 0f
    /**
     * Set when a drawing ends and passed to the renderers until the next touch down or reset.
     */
    private var checking = false

    /** 第一次画的密码，第二次与它比较 */
    private var firstPattern: String? = null

    /**
     * Setting the mode clears the drawn line; a new mode of DRAW_LINE also forgets the first
     * pattern.
     */
    var mode: LockViewMode = LockViewMode.UNLOCK
        @JvmName("changeMode")
        set(value) {
            field = value
            reset()
        }

    val curMode: LockViewMode
        get() = mode

    var lockViewStateChangeListener: ((LockViewState) -> Unit)? = null
        @JvmName("changeLockViewStateChangeListener")
        set

    fun setMode(mode: LockViewMode) {
        this.mode = mode
    }

    fun setLockViewStateChangeListener(listener: (LockViewState) -> Unit) {
        lockViewStateChangeListener = listener
    }

    /** 重新读取格子文字并清空已画的线 */
    fun refresh() {
        // Lays out again at the current size so the cell text picks up changes from
        // TextLockManager; in DRAW_LINE this also forgets the first pattern.
        layoutCells(width, height)
        reset()
    }

    private fun reset() {
        hitNodes.clear()
        checking = false
        if (mode == LockViewMode.DRAW_LINE) firstPattern = null
        invalidate()
    }

    private fun notifyState(state: LockViewState) {
        lockViewStateChangeListener?.invoke(state)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutCells(w, h)
    }

    private fun layoutCells(w: Int, h: Int) {
        cells.clear()
        if (w <= 0 || h <= 0) return
        val text = TextLockManager.getLockText()
        // The cells fill a centered square. For 900 by 1200 the size is 300, left is 0, top is 150
        // and radius is 100.
        val size = min(w, h) / 3f
        val left = (w - size * 3) / 2
        val top = (h - size * 3) / 2
        for (i in 0 until 9) {
            val cell = LockCell()
            cell.centerX = left + size * (i % 3) + size / 2
            cell.centerY = top + size * (i / 3) + size / 2
            cell.radius = size / 3
            // Characters past the ninth are ignored; a cell with no character stays empty.
            cell.text = if (i < text.length) text[i].toString() else ""
            cells.add(cell)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val hitCells = hitNodes.map { cells[it] }.toMutableList()
        hitCells.forEach { hitRenderer.draw(canvas, it, checking, mode, 0) }
        cells.forEach { textRenderer.draw(canvas, it, checking, mode, TextLockStyle.NORMAL.code) }
        if (hitNodes.isNotEmpty()) {
            lineRenderer.draw(canvas, hitNodes, cells, touchX, touchY, checking, mode, 0)
        }
    }

    private fun cellAt(x: Float, y: Float): Int =
        cells.indexOfFirst { hypot(it.centerX - x, it.centerY - y) <= it.radius }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Before the first layout there are no cells, so touches are not consumed.
        if (mode == LockViewMode.CLOSE || cells.isEmpty()) return false
        touchX = event.x
        touchY = event.y
        if (mode == LockViewMode.INPUT_TEXT) {
            // Reports only that some cell was tapped, not which one.
            if (event.action == MotionEvent.ACTION_UP && cellAt(event.x, event.y) >= 0) {
                notifyState(LockViewState.CLICK_TEXT_CELL)
            }
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each new touch starts a fresh line, even while the last result is still shown.
                hitNodes.clear()
                checking = false
                addHit(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> addHit(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> finishDrawing()
        }
        invalidate()
        return true
    }

    private fun addHit(x: Float, y: Float) {
        val index = cellAt(x, y)
        if (index >= 0 && !hitNodes.contains(index)) hitNodes.add(index)
    }

    private fun finishDrawing() {
        // A touch that hit no cell ends without any callback.
        if (hitNodes.isEmpty()) return
        checking = true
        // Indices are single digits, so touching cells 0, 4 and 8 gives "048" with no separator
        // needed.
        val pattern = hitNodes.joinToString("")
        when (mode) {
            LockViewMode.DRAW_LINE -> {
                val first = firstPattern
                if (first == null) {
                    firstPattern = pattern
                    hitNodes.clear()
                    notifyState(LockViewState.FINISH_DRAW_LINE_FOR_FIRST)
                } else if (first == pattern) {
                    // On a match the line stays drawn with checking set; the other branches clear
                    // it.
                    TextLockManager.saveLockConfig(pattern, TextLockManager.getLockText())
                    notifyState(LockViewState.FINISH_DRAW_LINE_FOR_SECOND)
                } else {
                    hitNodes.clear()
                    notifyState(LockViewState.ERROR_DRAW_LINE_FOR_SECOND)
                }
            }
            LockViewMode.UNLOCK -> {
                val ok = pattern == TextLockManager.getLockPath()
                hitNodes.clear()
                notifyState(if (ok) LockViewState.FINISH_UNLOCK else LockViewState.ERROR_UNLOCK)
            }
            else -> hitNodes.clear()
        }
        invalidate()
    }
}
