/*
 * Wraps one PillView in a FrameLayout with sushi_spacing_micro margins on all four sides. setData
 * forwards the data to the pill and applies the container's own padding from layoutConfigData.
 * setPillInteraction hands a click listener to the pill.
 */
package com.library.zomato.ordering.searchv14.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.data.PillViewContainerData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setPaddingFromData

class PillViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<PillViewContainerData> {

    private val pillView = PillView(context)
    /**
     * Assigning this property does not reach the pill; only setPillInteraction passes a listener
     * to it.
     */
    var interaction: PillView.PillListener? = null

    init {
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.apply {
            // Left and right margins are used rather than start and end, but all four are equal,
            // so a right-to-left layout looks the same.
            leftMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            bottomMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            rightMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            topMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        }
        pillView.layoutParams = layoutParams
        addView(pillView)
    }

    override fun setData(data: PillViewContainerData?) {
        // Data is forwarded to the pill even when null, and the padding step then receives a null
        // layoutConfigData.
        pillView.setData(data)
        setPaddingFromData(this, data?.layoutConfigData)
    }

    fun setPillInteraction(interaction: PillView.PillListener) {
        pillView.setPillListener(interaction)
    }
}
