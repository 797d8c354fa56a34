/*
 * Keeps the last bound calculation data and reports taps on the whole view with it. setData only
 * stores the item and draws nothing.
 */
package com.zomato.ui.lib.organisms.snippets.calculation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * Calculations snippet type 1. A tap hands the bound data to [interaction].
 */
class ZCalculationsSnippetActions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ZCalculationsSnippetInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<ZCalculationsSnippetDataType1> {

    interface ZCalculationsSnippetInteraction {
        fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)
    }

    /**
     * Written only by setData, so a tap before any bind, or after binding null, passes null to the
     * listener.
     */
    var data: ZCalculationsSnippetDataType1? = null
        private set

    init {
        // The lambda reads data at tap time, so it reports the latest bound item; with no
        // interaction a tap does nothing.
        setOnClickListener { interaction?.onCalculationItemClick(data) }
    }

    override fun setData(item: ZCalculationsSnippetDataType1?) {
        data = item
    }
}
