/*
 * Builds a vertical radio list from the reasons in ImageTextSnippetDataTypeCancelOrder and reports
 * the chosen reason's index to the listener. setData rebuilds the buttons in the order of the
 * reasons. The checked-change listener set in init maps a checked id back to a child position, so
 * positions match the reason order.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrder

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrder.listener.CancelReasonSelectionListener
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * One radio button per cancellation reason. Picking one tells the listener the reason's position;
 * binding new data clears the choice.
 */
class CancelOrderSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    val listener: CancelReasonSelectionListener? = null
) : RadioGroup(ctx, attrs), DataSetter<ImageTextSnippetDataTypeCancelOrder> {

    init {
        orientation = VERTICAL
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(padding, 0, padding, padding)
        // The reported id is the child index, so picking the third reason gives 2. NO_ID reports
        // null.
        setOnCheckedChangeListener { _, checkedId ->
            listener?.setReasonId(if (checkedId == NO_ID) null else indexOfChild(findViewById(checkedId)))
        }
    }

    override fun setData(data: ImageTextSnippetDataTypeCancelOrder?) {
        // clearCheck fires the change listener with NO_ID, so the listener hears null on every
        // bind, before the old buttons are removed.
        clearCheck()
        removeAllViews()
        val spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        data?.reasons?.forEach { reason ->
            addView(RadioButton(context).apply {
                // Fresh ids let findViewById in the change listener find the checked button.
                id = generateViewId()
                text = reason.text
                setPadding(paddingLeft, spacing, paddingRight, spacing)
            })
        }
    }
}
