/*
 * Renders a tile for a QuickStartAppBean with a background image and an icon image from the
 * inflated layout, clipped to a rounded rectangle. Corner radius and direction come from XML
 * attributes or the direction setters. onSizeChanged rebuilds the clip path, and dispatchDraw
 * clips the children to it and outlines it when the tile is selected. The icon is measured square
 * at 60% of the smaller side. Direction is read only inside setQuickStartAppBean, so it must be
 * set before the bean for the matching image to be picked.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.palette.graphics.Palette
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import unnamed.WidgetHelper

class QuickStartAppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) :
    FrameLayout(context, attrs, defStyle) {

    private var bean: QuickStartAppBean? = null

    private val clipPath = Path()

    private var cornerRadius = 0

    private val strokePaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = getDimensionPixelSize2(context,R.dimen.pipi_dp_4).toFloat() }
    var direction: Int = 0
        private set


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_quick_start_app_bar, this)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.QuickStartAppBar)
            // Styleable indices 0 and 1 are the first two declared attributes; a missing radius
            // gives 0, so the clip is a plain rectangle.
            cornerRadius = typedArray.getDimensionPixelOffset(0, 0)
            direction = typedArray.getInt(1, 0)
            typedArray.recycle()
        }
    }

    /**
     * These initializers run after init, in declaration order, so the layout is already inflated
     * when findViewById looks for the children.
     */
    private val backgroundImage: ImageView = findViewById(com.seltarel.hhxq.R.id.ivBg)
    private val iconImage: ImageView = findViewById(com.seltarel.hhxq.R.id.ivIcon)

    override fun dispatchDraw(canvas: Canvas?) {
        // The clip is never restored, so the stroke drawn below is clipped too and only its inner
        // half shows; before the first size change the path is empty and the clip hides
        // everything.
        canvas?.clipPath(clipPath)
        super.dispatchDraw(canvas)
        if (isSelected&& canvas != null){
            canvas.drawPath(clipPath,strokePaint)
        }
    }

    override fun measureChildWithMargins(
        child: View?,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        if (child != null && child.id == iconImage.id) {
            val parentHorizontalSize = MeasureSpec.getSize(parentWidthMeasureSpec)
            val parentVerticalSize = MeasureSpec.getSize(parentHeightMeasureSpec)
            if (parentHorizontalSize > parentVerticalSize) {
                // The smaller side decides the size, so a 200x100 parent gives a 60x60 bound; it
                // is passed as the parent spec, so the icon's own layout params, margins and
                // padding still shape its final size.
                val childSize = (parentVerticalSize * 0.6).toInt()
                val childWidthMeasureSpec =
                    MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY)
                val childHeightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY)
                super.measureChildWithMargins(
                    child,
                    childWidthMeasureSpec,
                    widthUsed,
                    childHeightMeasureSpec,
                    heightUsed
                )
            } else {
                val childSize = (parentHorizontalSize * 0.6).toInt()
                val childWidthMeasureSpec =
                    MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY)
                val childHeightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY)
                super.measureChildWithMargins(
                    child,
                    childWidthMeasureSpec,
                    widthUsed,
                    childHeightMeasureSpec,
                    heightUsed
                )
            }
        } else {
            // Every other child, the background included, is measured against the real parent
            // specs.
            super.measureChildWithMargins(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                parentHeightMeasureSpec,
                heightUsed
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilt on every resize so the clip and outline match the current bounds, reusing the
        // radius read at construction.
        clipPath.reset()
        clipPath.addRoundRect(
            RectF(0F, 0F, w * 1F, h * 1F),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            Path.Direction.CW
        )
    }

    val quickStartAppBean get() = this.bean

    fun setDirectionHorizontal() {
        this.direction = 1
    }

    fun setDirectionVertical() {
        this.direction = 0
    }

    fun setQuickStartAppBean(bean: QuickStartAppBean) {
        this.bean = bean
        // Sources are tried in order: file path, resource id, bitmap. The first one present wins,
        // and the icon is cleared unless the bitmap is used.
        if (bean.fileUrl.isNotEmpty()) {
            WidgetHelper.setImageFromPath(bean.fileUrl, backgroundImage)
            iconImage.setImageDrawable(null)
        } else if (bean.resId != 0) {
            // Direction 0 uses the vertical image, 1 the horizontal one, and any other value falls
            // back to resId itself, which otherwise only selects this branch.
            when (direction) {
                0 -> {
                    backgroundImage.setImageResource(bean.verticalResId)
                }

                1 -> {
                    backgroundImage.setImageResource(bean.horizontalResId)
                }

                else -> {
                    backgroundImage.setImageResource(bean.resId)
                }
            }
            iconImage.setImageDrawable(null)
        } else if (bean.bitmap != null) {
            val bitmap = bean.bitmap!!
            // Palette runs synchronously on the calling thread; the dominant color, or black if
            // there is none, fills the background behind the bitmap shown as the icon.
            val palette = Palette.from(bitmap).generate()
            val primaryColor = palette.getDominantColor(Color.BLACK)
            backgroundImage.setImageDrawable(ColorDrawable(primaryColor))
            iconImage.setImageBitmap(bean.bitmap)
        } else {
            backgroundImage.setImageDrawable(null)
            iconImage.setImageDrawable(null)
        }
    }
}
