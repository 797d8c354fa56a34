/*
 * Builds a horizontal sub item row in code: a title that takes the spare width and a subtitle
 * sized to its text. The parent FabListViewHolder fills fabListData, position and both texts after
 * construction, and a tap reports that data and position to the listener.
 */
package com.zomato.ui.android.fab

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.android.fab.FabListViewHolder.FabListItemListener
import com.zomato.ui.android.fab.MenuFab.FabListData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults

/**
 * Attrs and styles keep their defaults when built from code; listener may be null, in which case
 * taps do nothing.
 */
class FabSubItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val listener: FabListItemListener? = null,
    highlightedColor: Int,
    val textColor: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)
    var fabListData: FabListData? = null
    var position = 0

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
        setPaddingFromDimens(
            R.dimen.size_20,
            R.dimen.size_20,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_mini
        )
        // Zero width with weight 1 lets the title take only what the subtitle leaves, so the
        // subtitle keeps its full width.
        titleView.layoutParams = LayoutParams(
            0,
            LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 1f
        }
        titleView.setPaddingFromDimensWithDefaults(
            right = R.dimen.sushi_spacing_macro
        )
        addView(titleView)
        subtitleView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(subtitleView)
        setOnClickListener {
            // A tap before fabListData is set returns early without calling the listener.
            listener?.onItemClicked(fabListData ?: return@setOnClickListener, position)
        }
    }
}
