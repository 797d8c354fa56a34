/*
 * Draws one option as a tappable, rounded button and reports taps with the option's click action
 * and index. setData stores the item so the click handler built in init can read it later. Until
 * setData has run, taps report nothing because itemData is still null. The background is styled
 * only when the item carries a background colour; the border colour and width fall back to
 * defaults when absent.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class DineButtonOptionsSingleSelectItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ItemClickListener? = null
) : FrameLayout(context, attrs, defStyleAttr),
    DataSetter<DineButtonOptionsSingleSelectItemData> {

    /**
     * Read by the click listener at tap time, so a rebind changes what the next tap reports.
     */
    internal var itemData: DineButtonOptionsSingleSelectItemData? = null
    private val titleView: ZTextView

    init {
        inflate(context, R.layout.layout_dine_button_options_single_select_item, this)

        titleView = findViewById(R.id.title)

        // The listener is on the whole frame, so a tap anywhere on the button counts.
        setOnClickListener {
            itemData?.apply {
                interaction?.onItemClick(
                    clickAction,
                    index
                )
            }
        }
    }

    override fun setData(data: DineButtonOptionsSingleSelectItemData?) {
        // A null bind leaves the previous itemData and text in place.
        data ?: return
        itemData = data

        titleView.bindTextDataWithDefaults(data.title)

        setBackground(data)
    }

    private fun setBackground(data: DineButtonOptionsSingleSelectItemData) {
        // With no bgColor this block is skipped and the current background stays as it is.
        data.bgColor?.apply {
            // Falls back to the fill colour, so the stroke blends into the fill when no border
            // colour is given.
            val borderColor = data.borderColor ?: this
            // borderWidth holds a dimension resource id, not pixels, and is resolved here.
            val borderWidth = resources.getDimensionPixelOffset(data.borderWidth ?: R.dimen.border_stroke_width)
            val radius = resources.getDimensionPixelOffset(R.dimen.size_24).toFloat()
            this@DineButtonOptionsSingleSelectItemView.setRectBackgroundWithDefaults(
                bgColor = this.getColor(context),
                cornerRadius = radius,
                strokeColor = borderColor.getColor(context),
                strokeWidth = borderWidth
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    interface ItemClickListener {
        /**
         * Both arguments may be null, so receivers must check them before use.
         */
        fun onItemClick(actionItemData: ActionItemData?, index: Int?)
    }
}
