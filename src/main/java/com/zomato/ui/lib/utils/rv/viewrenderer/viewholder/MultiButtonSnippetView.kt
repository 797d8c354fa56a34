/*
 * Builds a row or column of buttons from multi-button snippet data and rebuilds its children on
 * every setData call. Each button gets a ButtonClickListener that holds this view, the data and
 * the button's index. That listener reads interaction only when tapped, so interaction can be set
 * before or after binding.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.snippets.Orientation
import com.zomato.ui.lib.utils.rv.data.ZMultiButtonSnippetType1Data

class MultiButtonSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZMultiButtonSnippetType1Data> {

    interface MultiButtonInteraction {
        fun onButtonClicked(data: ZMultiButtonSnippetType1Data, position: Int)
    }

    var interaction: MultiButtonInteraction? = null
    val spacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    val zeroSpacing = context.resources.getDimensionPixelSize(R.dimen.dimen_0)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setData(data: ZMultiButtonSnippetType1Data?) {
        data ?: return
        // A missing orientation counts as vertical, so buttons sit side by side only when the
        // orientation is set to something other than vertical.
        val isVertical  = (data.orientation == null || data.orientation == Orientation.vertical)
        orientation = when(isVertical) {
            true -> VERTICAL
            else -> HORIZONTAL
        }
        // Clears the previous binding's buttons; without this, each rebind would append another
        // full set.
        removeAllViews()

        data.buttons?.forEachIndexed { index, layoutData ->
            val buttonData = data.buttons?.let { getItemAt(index, it) }
            val view = buttonData?.let {
                ZButton(context).apply {
                    // Horizontal buttons get width 0 and weight 1, so three buttons split the
                    // width into equal thirds, and each has a right spacing margin, the last one
                    // included. Vertical buttons take the full width with weight 0 and a bottom
                    // spacing margin.
                    layoutParams = LinearLayout.LayoutParams(if (isVertical) LayoutParams.MATCH_PARENT else 0, LayoutParams.WRAP_CONTENT, if (isVertical) 0f else 1f).apply {
                        when(isVertical) {
                            true -> {
                                bottomMargin = spacing
                                rightMargin = zeroSpacing
                            }
                            else -> {
                                rightMargin = spacing
                                bottomMargin = zeroSpacing
                            }
                        }
                    }
                    setButtonData(buttonData, R.dimen.dimen_0)
                    setOnClickListener(ButtonClickListener(this@MultiButtonSnippetView, data, index))
                }
            }
            // An entry whose lookup yields null adds no view, but later buttons keep their own
            // index from data.buttons, so the position reported on a tap still matches the list.
            view?.let {
                addView(view)
            }
        }
    }
}
