/*
 * Draws a rounded tooltip bubble, optionally with a bump on its top edge, behind tappable menu
 * rows built from PopupMenuActionData. Setting data recolors the paints, rebuilds the rows in the
 * inflated items container and applies padding; onSizeChanged turns the padded bounds into a Path
 * that onDraw fills beneath the children and onDrawForeground strokes above them. The path is only
 * rebuilt on size changes, so a showAnchor change shows only after the next size change.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.lib.data.action.PopupMenuActionData
import com.zomato.ui.lib.data.action.PopupMenuItemData

class TooltipPopupLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ItemClickListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the tapped row's item, which may be null because the item list allows null entries.
     */
    interface ItemClickListener{
        fun onItemClick(item: PopupMenuItemData?)
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    /**
     * Start as black fill and white_alpha_30 outline with a 1.5 dimen stroke; every data
     * assignment recolors them.
     */
    private val fillPaint: Paint
    private val strokePaint: Paint
    /**
     * Rebuilt on each size change: bounds is the view rect inset by padding, and path traces the
     * bubble inside it.
     */
    private val path: Path
    private val bounds: RectF
    private val itemsContainer: LinearLayout
    /**
     * Every assignment, null included, resets both colors, falling back to the defaults when a
     * color is absent or unresolved, then rebuilds all rows and applies padding; the initial null
     * skips this setter.
     */
    var data: PopupMenuActionData? = null
        set(value) {
            field = value

            fillPaint.color = getColorWithTransparency(context, value?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_black)

            strokePaint.color = getColorWithTransparency(context, value?.borderColor)
                ?: ContextCompat.getColor(context, R.color.white_alpha_30)

            // Clearing first keeps repeated assignments from stacking rows from earlier data.
            itemsContainer.removeAllViews()
            value?.items?.forEach {
                val itemLayout = LinearLayout(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    gravity = Gravity.CENTER_VERTICAL
                    orientation = LinearLayout.HORIZONTAL
                    setPaddingFromDimensWithDefaults(bottom = R.dimen.dimen_14)

                    // Each row captures its own item; with no listener a tap does nothing.
                    setOnClickListener { _ -> interaction?.onItemClick(it) }
                }

                val itemImage = ZRoundedImageView(itemLayout.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    // Size comes from the item's imageData, with size24 by size_28 as defaults.
                    ViewStyleUtils.resizeImageView(
                        imageView = this,
                        imageData = it?.imageData,
                        defaultWidthRes = R.dimen.size24,
                        defaultHeightRes = R.dimen.size_28
                    )
                }
                itemImage.loadImageAndToggleVisibilityDefault(it?.imageData, null)

                itemImage.setMarginsIfChangedWithDefaults(
                    end = itemImage.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                )

                itemLayout.addView(itemImage)

                val title = ZTextView(itemLayout.context).apply {
                    compoundDrawablePadding =
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                }

                // Text comes from the item's titleData, with white color and a dimen_15 size given
                // here.
                title.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        23,
                        it?.titleData,
                        color = R.color.sushi_white,
                        textSize = title.resources.getDimensionPixelSize(R.dimen.dimen_15)
                    )
                )

                itemLayout.addView(title)

                itemsContainer.addView(itemLayout)
            }

            setPaddingFromData(value?.layoutConfigData)
        }

    /**
     * Bump geometry in pixels: its base starts arrowWidth left of the right bound, runs
     * arrowSpacing long, and rises toward arrowHeight above the top edge.
     */
    private val arrowWidth: Int
    private val arrowSpacing: Int
    private val arrowHeight: Int

    /**
     * Order matters: the paints exist before any data assignment uses them, and itemsContainer is
     * found only after inflate attaches the layout to this view.
     */
    init {

        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.sushi_black)
        }
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = context.resources.getDimension(R.dimen.dimen_one_point_five)
            color = ContextCompat.getColor(context, R.color.white_alpha_30)
        }
        path = Path()
        bounds = RectF()

        // A ViewGroup otherwise skips onDraw, and the bubble fill would never appear.
        setWillNotDraw(false)
        inflate(context, R.layout.layout_popup_window_with_tooltip, this)

        itemsContainer = findViewById<LinearLayout>(R.id.ll_items_container)

        setShadowColors(
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_600)
        )
        elevation = resources.getDimension(R.dimen.sushi_spacing_macro)

        this.arrowWidth = getDimenPixels(R.dimen.size_38_point_5, context)
        this.arrowSpacing = getDimenPixels(R.dimen.dimen_16, context)
        this.arrowHeight = getDimenPixels(R.dimen.dimen_12, context)
    }

    /**
     * Filled before the children are dispatched, so the bubble sits beneath them.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.drawPath(path, fillPaint)
    }

    /**
     * Stroked after the children, so the outline stays visible over them.
     */
    override fun onDrawForeground(canvas: Canvas?) {
        super.onDrawForeground(canvas)
        canvas?.drawPath(path, strokePaint)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        val paddingStart = paddingStart.toFloat()
        val paddingTop = paddingTop.toFloat()
        val paddingEnd = paddingEnd.toFloat()
        val paddingBottom = paddingBottom.toFloat()

        bounds.set(
            paddingStart,
            paddingTop,
            w.toFloat() - paddingEnd,
            h.toFloat() - paddingBottom
        )

        path.reset()
        // Corners scale with height: 100 px tall bounds get 35 px corners. Each corner cubic uses
        // the corner point for both controls.
        val cornerRadius = bounds.height() * .35F
        path.moveTo(bounds.left, bounds.top + cornerRadius)
        path.cubicTo(
            bounds.left, bounds.top,
            bounds.left, bounds.top,
            bounds.left + cornerRadius, bounds.top
        )

        // Anchor bump on the top edge, measured from the right side
        if (data?.showAnchor == true){
            // Both controls sit at arrowSpacing/2 and arrowHeight above the top, so the curve
            // peaks three quarters of arrowHeight up, e.g. 9 px for 12 px, into the top padding.
            path.lineTo(bounds.right - arrowWidth, bounds.top)
            path.cubicTo(
                bounds.right - arrowWidth + arrowSpacing/2, bounds.top - arrowHeight,
                bounds.right - arrowWidth + arrowSpacing/2, bounds.top - arrowHeight,
                bounds.right - arrowWidth + arrowSpacing, bounds.top
            )
        }

        // The top edge resumes after the bump, or runs straight when the anchor is off, then turns
        // clockwise through the other corners.
        path.lineTo(bounds.right - cornerRadius, bounds.top)
        path.cubicTo(
            bounds.right, bounds.top,
            bounds.right, bounds.top,
            bounds.right, bounds.top + cornerRadius
        )
        path.lineTo(bounds.right, bounds.bottom - cornerRadius)
        path.cubicTo(
            bounds.right, bounds.bottom,
            bounds.right, bounds.bottom,
            bounds.right - cornerRadius, bounds.bottom
        )
        path.lineTo(bounds.left + cornerRadius, bounds.bottom)
        path.cubicTo(
            bounds.left, bounds.bottom,
            bounds.left, bounds.bottom,
            bounds.left, bounds.bottom - cornerRadius
        )
        // Closing joins the bottom-left corner back to the start on the left edge.
        path.close()
    }
}
