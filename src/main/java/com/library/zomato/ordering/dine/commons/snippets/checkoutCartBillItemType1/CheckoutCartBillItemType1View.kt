/*
 * Shows one bill row made of a title, a subtitle, an optional dashed-underlined text button, a
 * second button and an optional rounded, stroked background. setData binds the texts before it
 * sets up buttonOne, because buttonOne reads the title's visibility. Clicks pass the tapped
 * button's click action and the bound data to the BillItemInteraction. The data is also kept in
 * currentData, and setData reads it back for the colors and rounding.
 */
package com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.DashedUnderlineSpan
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDashedUnderlineSpacing
import com.zomato.ui.atomiclib.utils.getTextColorSecondary
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class CheckoutCartBillItemType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: BillItemInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataSetter<ZDineCheckoutBillItemType1Data> {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val buttonOne: ZTextView
    private val buttonTwo: ZButton
    private val subtitleView: ZTextView
    private val titleView: ZTextView
    /**
     * Holds the last data given to setData. The background step reads border color, background
     * color and rounding from it.
     */
    private var currentData: ZDineCheckoutBillItemType1Data? = null

    /**
     * Each callback fires only when the tapped button has a non-null click action, and it also
     * receives the whole row data.
     */
    interface BillItemInteraction {
        fun onPrimaryAction(
            actionItemData: ActionItemData?,
            data: ZDineCheckoutBillItemType1Data?
        )

        fun onSecondaryAction(
            actionItemData: ActionItemData?,
            data: ZDineCheckoutBillItemType1Data?
        )
    }

    init {
        inflate(context, R.layout.layout_dine_checkout_bill_item_type1, this)
        setPadding(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
        )
        orientation = HORIZONTAL

        buttonOne = findViewById(R.id.buttonOne)
        buttonTwo = findViewById(R.id.buttonTwo)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
    }

    /**
     * buttonOne is hidden whenever the title is visible, so the title must already be bound.
     * Otherwise it shows only when buttonOneData has non-empty text.
     */
    private fun setupButtonOne(data: ZDineCheckoutBillItemType1Data) {
        if (titleView.visibility == VISIBLE) {
            buttonOne.visibility = GONE
        } else {
            val buttonOneData = data.buttonOneData
            val buttonOneText = buttonOneData?.text
            val underlineData = buttonOneData?.underlineData
            if (buttonOneData == null || buttonOneText.isNullOrEmpty()) {
                buttonOne.visibility = GONE
            } else {
                // setting size
                val textSize =
                    when (buttonOneData.size) {
                        "small" -> R.dimen.sushi_textsize_200
                        "large" -> R.dimen.sushi_textsize_500
                        else -> R.dimen.sushi_textsize_300
                    }
                // A size of "small" maps to textsize 200, "large" maps to 500, and any other
                // value, null included, maps to 300. The dimension is already in pixels, hence
                // COMPLEX_UNIT_PX.
                buttonOne.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(textSize)
                )

                // setting color
                buttonOne.setTextColor(
                    ZColorData.create(
                        colorData = buttonOneData.color
                    ).getColor(context)
                )

                // setting underline
                val sb = SpannableStringBuilder(buttonOneText)
                // If the underline color does not resolve, the secondary text color is used.
                val dashedUnderlineColor =
                    resolveColorData(context, underlineData?.color)
                        ?: getTextColorSecondary(context)
                // The span covers the whole text, from index 0 to its length. Each spacing or
                // width falls back to 0f if the context or its resources are null.
                sb.setSpan(
                    DashedUnderlineSpan(
                        buttonOneText,
                        DashedUnderlineConfig(
                            dashedUnderlineColor,
                            context?.resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0f,
                            context?.resources?.getDimension(R.dimen.sushi_spacing_between) ?: 0f,
                            context?.resources?.getDimension(R.dimen.border_stroke_width) ?: 0f,
                            context?.let { getDashedUnderlineSpacing(it, underlineData) } ?: 0f
                        )
                    ),
                    DEFAULT_INDEX,
                    sb.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                buttonOne.setText(sb, TextView.BufferType.SPANNABLE)
                buttonOne.visibility = VISIBLE

                // buttonOneData is read again from the captured data at click time. Nothing is
                // sent when it has no click action.
                buttonOne.setOnClickListener {
                    data.buttonOneData?.clickAction?.let { interaction?.onPrimaryAction(it, data) }
                }
            }
        }
    }

    /**
     * Null data leaves the view unchanged. The steps run in order: texts, buttonOne, buttonTwo,
     * background, padding.
     */
    override fun setData(data: ZDineCheckoutBillItemType1Data?) {
        data ?: return
        currentData = data

        titleView.bindTextDataWithDefaults(ZTextData.create(textData = data.title))
        subtitleView.bindTextDataWithDefaults(ZTextData.create(textData = data.subtitle))

        setupButtonOne(data)
        buttonTwo.setButtonData(data.buttonTwoData)
        buttonTwo.setOnClickListener {
            data.buttonTwoData?.clickAction?.let { interaction?.onSecondaryAction(it, data) }
        }

        // All eight radii, an x and a y value for each corner, use corner_radius when bgRounded
        // equals 1 and femto spacing otherwise. For example, a bgRounded of 0 or null gives eight
        // femto values.
        val default = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        val fallback = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat()
        val borderColor = resolveColorData(context, currentData?.borderColor)
        val bgColor = resolveColorData(context, currentData?.bgColor)
        val bgRounded = currentData?.bgRounded == 1
        val bgRadius = FloatArray(8) { if (bgRounded) default else fallback }

        // The background is drawn only when bgColor resolves, and the stroke falls back to the
        // fill color. With no bgColor, any earlier background is cleared, which matters when the
        // view is rebound.
        bgColor?.let { bgColorInt ->
            setStrokedRoundedBackground(
                bgColor = bgColorInt,
                cornerRadii = bgRadius,
                strokeColor = borderColor ?: bgColorInt,
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.border_stroke_width),
            )
        } ?: run { background = null }

        // Padding from the data replaces the current padding only when layoutConfigData is
        // present.
        data.layoutConfigData?.let { setPaddingFromData(it) }
    }
}
