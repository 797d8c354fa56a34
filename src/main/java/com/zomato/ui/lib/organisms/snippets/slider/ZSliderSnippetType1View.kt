/*
 * Builds a slider row entirely in code and converts between the SeekBar's zero-based integer
 * progress and the slider's own value range. setData sizes the bar from minValue, maxValue and
 * stepValue and places the thumb. The listener turns each user move back into a value. Both paths
 * end in showValue, so the label shows the stored value.
 */
package com.zomato.ui.lib.organisms.snippets.slider

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.slider.ZSliderSnippetType1Data

/**
 * Slider snippet: a row with the left icon, the title and the tag, then the chosen value
 * (prefix + value + suffix) and a SeekBar over min..max in steps of step. Moving the bar writes the
 * new value into the shared sliderData.currentValue (which the form posts) and reports the change.
 */
class ZSliderSnippetType1View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: SliderInteraction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<ZSliderSnippetType1Data> {

    /**
     * The callback fires for every progress change, including progress set from code, so fromUser
     * is what tells the two apart.
     */
    interface SliderInteraction {
        fun onSliderProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean, data: ZSliderSnippetType1Data?)
    }

    /**
     * Kept from the last non-null setData; a null item leaves the previous data and views
     * unchanged.
     */
    private var data: ZSliderSnippetType1Data? = null
    private val leftIcon = ZIconFontTextView(ctx)
    private val title = ZTextView(ctx)
    private val tag = ZTag(ctx)
    private val valueText = ZTextView(ctx)
    private val seekBar = SeekBar(ctx)

    init {
        orientation = VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        val row = LinearLayout(ctx).apply {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        row.addView(leftIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginEnd = resources.getDimensionPixelSize(R.dimen.sushi_spacing_between)
        })
        // Zero width with weight 1 lets the title take the space left between the icon and the
        // tag.
        row.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(tag, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(valueText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                val slider = data?.sliderData
                if (slider != null && fromUser) {
                    // Example: minValue 10, stepValue 5 and progress 3 give currentValue 25. A
                    // null minValue counts as 0.
                    slider.currentValue = (slider.minValue ?: 0) + progress * step()
                }
                // Runs for changes from code as well, so the label also refreshes when setData
                // moves the bar.
                showValue()
                interaction?.onSliderProgressChanged(bar, progress, fromUser, data)
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {}

            override fun onStopTrackingTouch(bar: SeekBar?) {}
        })
    }

    /**
     * A missing or non-positive step falls back to 1, which also keeps the divisions in setData
     * from dividing by zero.
     */
    private fun step(): Int = data?.sliderData?.stepValue?.takeIf { it > 0 } ?: 1

    private fun showValue() {
        val slider = data?.sliderData
        val value = slider?.currentValue
        // With no current value the label is hidden rather than showing only the prefix and
        // suffix.
        if (value == null) {
            valueText.visibility = View.GONE
            return
        }
        valueText.visibility = View.VISIBLE
        valueText.text = (slider.prefixText ?: "") + value + (slider.suffixText ?: "")
    }

    override fun setData(item: ZSliderSnippetType1Data?) {
        data = item ?: return
        title.setTextData(item.titleData)
        leftIcon.setIconFontData(item.leftIcon)
        tag.setZTagDataWithVisibility(item.tagData)
        val slider = item.sliderData
        // Without slider data the bar is hidden, and showValue then hides the label too because it
        // finds no current value.
        if (slider == null) {
            seekBar.visibility = View.GONE
            showValue()
            return
        }
        seekBar.visibility = View.VISIBLE
        val min = slider.minValue ?: 0
        // Counts the range in steps: min 10, max 50 and step 5 give max 8. A max below min gives
        // 0, and a null max counts as equal to min.
        seekBar.max = ((slider.maxValue ?: min) - min).coerceAtLeast(0) / step()
        // Setting the progress from code reports fromUser = false, so the stored value is kept.
        seekBar.progress = ((slider.currentValue ?: min) - min).coerceAtLeast(0) / step()
        // An off-grid value is not snapped. For example, 27 with min 10 and step 5 places the
        // thumb at progress 3, yet the label still shows 27.
        showValue()
    }
}
