package payments.zomato.atoms

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.TooltipTrackerHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.ActionClickListener
import kotlin.math.roundToInt

/**
 * EditText that draws a rounded box for each character, for entering OTPs.
 */
class PaymentsOtpEditTextBox(
    context: Context, attrs: AttributeSet, defStyleAttr: Int
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * The two-argument form, used for XML inflation, falls back to the editTextStyle theme
     * attribute.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, R.attr.editTextStyle)

    private var boxWidth: Float = 0f
    private var boxHeight: Float = 0f
    private var strokeWidth: Float = 0f
    private var cornerRadius: Float = 0f
    private var spacing: Float = 0f
    internal var clickListener: View.OnClickListener? = null

    private val whiteColor = ContextCompat.getColor(context, R.color.sushi_white)
    private val blackColor = ContextCompat.getColor(context, R.color.sushi_black)
    private val greyColor = ContextCompat.getColor(context, R.color.sushi_grey_300)

    private var stateSets = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(android.R.attr.state_focused))
    private var stateColors = intArrayOf(greyColor, blackColor/*Color states*/)
    var mColorStates = ColorStateList(stateSets, stateColors)

    // Number of boxes; the character width buffer follows it.
    var numItems: Int = defaultNumItems
        set(value) {
            field = value
            charWidths = FloatArray(value)
        }

    private var fillPaint: Paint = Paint()
    private var strokePaint: Paint = Paint()

    // Widths of the entered characters.
    private var charWidths = FloatArray(numItems)


    private var outerRect = RectF()
    private var innerRect = RectF()

    // Default dimensions in dp and default number of boxes.
    companion object {
        // These sizes are in dp and are multiplied by screen density. Example: at density 3, a
        // 44dp box becomes 132px.
        private var defaultBoxHeight: Float = 48F
        private var defaultBoxWidth: Float = 44F
        private var defaultNumItems: Int = 6
        private var defaultSpacing: Float = 13F
        private var defaultStrokeWidth: Float = 1F
    }

    init {
        // Disable default mechanism for Cursor drawing.
        isCursorVisible = false
        isLongClickable = false
        //Change background of the editText to no drawable but have to handle parent padding.
        setBackgroundResource(0)
        //Design is in Hd scale so will normalize the values to mdpi scale.
        val density = context.resources.displayMetrics.density

        /*Data extraction from xml attributes*/
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, TooltipTrackerHelper.paymentsOtpAttrs, defStyleAttr, 0);
        setupAttributes(styledAttributes, density)
        styledAttributes.recycle()
        strokePaint.strokeWidth = strokeWidth

        // Clicks on the view go through this internal listener.
        super.setOnClickListener(ActionClickListener(this, 26))
    }

    /*Using style attributes for getting color border width and size of the OTP component*/
    private fun setupAttributes(styledAttributes: TypedArray, density: Float) {
        boxHeight = styledAttributes.getDimension(5, defaultBoxHeight * density)
        boxWidth = styledAttributes.getDimension(7, defaultBoxWidth * density)
        cornerRadius = styledAttributes.getDimensionPixelSize(4, 0).toFloat()
        spacing = styledAttributes.getDimension(6, defaultSpacing * density)
        strokeWidth = styledAttributes.getDimension(3, defaultStrokeWidth * density)
        stateColors[1] = styledAttributes.getColor(1, blackColor)
        stateColors[0] = styledAttributes.getColor(2, greyColor)
        fillPaint.color = styledAttributes.getColor(0, whiteColor)
    }

    /*Only stores the listener instead of registering it on the view*/
    override fun setOnClickListener(l: View.OnClickListener?) {
        // Listeners set from outside are kept in clickListener and are never registered on the
        // view.
        clickListener = l
    }

    override fun onDraw(canvas: Canvas) {
        val availableWidth: Float = (width - paddingStart - paddingEnd).toFloat()
        val spacingTotal: Float = (numItems - 1) * spacing
        val boxCollectiveWidth: Float = numItems * boxWidth
        val contentWidth: Float = boxCollectiveWidth + spacingTotal
        val diffWidth: Float = availableWidth - contentWidth
        // This value is negative when the boxes overflow. Example: 300px available, with 6 boxes
        // of 44 and spacing 13, needs 264 + 65 = 329, giving -14.5.
        val sidePadding = diffWidth / 2f
        var offsetX = paddingLeft + scrollX + sidePadding

        /*Half the stroke width keeps the top border inside the view*/
        val height = strokeWidth / 2f
        val top = scrollY + height
        var bottom: Float
        var left: Float
        var right: Float

        var spacing = this.spacing
        var boxHeight = this.boxHeight
        var boxWidth = this.boxWidth
        var strokeWidth = this.strokeWidth
        var cornerRadius = this.cornerRadius

        /*Shrink the boxes when they do not fit the available width*/
        if (sidePadding < 0) {
            // With the numbers above, the scale is 1 - 14.5/300 ≈ 0.952. It multiplies local
            // copies of the stored sizes.
            val compensationScale = (sidePadding / availableWidth) + 1
            spacing *= compensationScale
            boxHeight *= compensationScale
            boxWidth *= compensationScale
            strokeWidth *= compensationScale
            cornerRadius *= compensationScale
        }

        val text : CharSequence? = this.text
        // Get the characters captured from the EditText so far as a String.
        if (text != null) {
            val textLength = text.length
            paint.getTextWidths(text.toString(), 0, textLength, charWidths)

            val fontMetrics = paint.fontMetrics
            // fontMetrics.top is negative, so this is the descent minus the rise. Example: top -30
            // and bottom 8 give -22, which places the baseline 11px below the box centre.
            val textHeight = fontMetrics.bottom + fontMetrics.top
            for (i in 0 until numItems) {
                // Box 0 and every box that holds a character count as selected. When focused,
                // these use the selected-state colour. All others use the focused-state colour.
                val isStateSelected: Boolean = !(i >= textLength && i != 0)
                if (isFocused && isStateSelected) {
                    strokePaint.color = mColorStates.getColorForState(intArrayOf(android.R.attr.state_selected), greyColor)
                } else {
                    strokePaint.color = mColorStates.getColorForState(intArrayOf(android.R.attr.state_focused), greyColor)
                }
                val outerOffset: Float = strokeWidth / 2f
                val totalWidth: Float = (width - paddingStart - paddingEnd).toFloat()
                strokeWidth = strokeWidth.roundToInt().toFloat()
                // The row start is centred, then clamped to 0, so an overflowing row starts at the
                // padding edge.
                var boxStartPos: Int = ((totalWidth - ((numItems - 1) * spacing + (numItems * boxWidth))) / 2).toInt()
                boxStartPos = if (boxStartPos < 0) 0 else boxStartPos
                val number = i

                // Based on the index of the char.
                // provide the new x and y position to draw another box.

                left = (number.toFloat() * (boxWidth + spacing)) + boxStartPos + scrollX + paddingStart + outerOffset

                // Offset the box top, right and bottom parts by the width and spacing.
                right = left + boxWidth

                bottom = scrollY + boxHeight

                outerRect.left = left
                outerRect.top = scrollY.toFloat()
                outerRect.right = right
                outerRect.bottom = bottom
                innerRect.top = scrollY + strokeWidth
                innerRect.bottom = bottom - strokeWidth
                innerRect.left = left + strokeWidth
                innerRect.right = right - strokeWidth
                // strokePaint keeps Paint's default FILL style. The inner rectangle, inset by
                // strokeWidth, paints over it, leaving a border that is strokeWidth thick.
                canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, strokePaint)
                canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, fillPaint)

                // Calculate the box's center and center the character over that point.
                if (textLength > i) {
                    // The character is centred horizontally within the box drawn above.
                    val middle = left + boxWidth / 2f
                    val middleTop = top + boxHeight / 2f
                    canvas.drawText(text, i, i + 1,
                        middle - (charWidths[i]) / 2,
                        middleTop - textHeight / 2, paint)
                }
                offsetX += boxWidth + spacing
            }
        }
    }
}
