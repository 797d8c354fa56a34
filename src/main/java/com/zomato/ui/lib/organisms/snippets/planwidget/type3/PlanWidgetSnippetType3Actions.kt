/*
 * Adds no child views; it stores the bound item in setData and, on a tap, hands the tapped view
 * and the item bound at that moment to the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * Plan widget snippet type 3. A tap hands the tapped view and the bound data to [interaction].
 */
class PlanWidgetSnippetType3Actions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PlanWidgetSnippetType3Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<PlanWidgetSnippetDataType3> {

    interface PlanWidgetSnippetType3Interaction {
        fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?)
    }

    var data: PlanWidgetSnippetDataType3? = null
        private set

    init {
        // data is read when the tap happens, so the latest bound item is reported; with no
        // interaction the tap is dropped.
        setOnClickListener { interaction?.onPlanWidgetSnippetType3Click(it, data) }
    }

    override fun setData(item: PlanWidgetSnippetDataType3?) {
        // Only stores the item; nothing is drawn from it.
        data = item
    }
}
