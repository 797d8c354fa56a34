/*
 * A FrameLayout whose only child is a bottom-aligned ZButton. setData stores the item and shows or
 * hides that button. Both click listeners read data when the tap happens, so they report the item
 * bound last. setOnClickListener makes the card clickable whether or not clickAction is set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type72

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * Image-text snippet v2 type 72: a tappable card with an optional bottom button. A tap on the card
 * ([handleClick]) reports onV2Type72CheckBoxOrSnippetClicked, a tap on the button
 * onV2Type72BottomButtonClicked, both with the bound data.
 */
class V2ImageTextSnippetType72Actions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2ImageTextSnippetType72Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType72> {

    /**
     * The host implements this to receive card taps and bottom-button taps. Either callback may
     * get null data if the view was never bound.
     */
    interface V2ImageTextSnippetType72Interaction {
        fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?)
        fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?)
    }

    var data: V2ImageTextSnippetDataType72? = null
        private set

    /**
     * The button starts GONE, so an unbound view shows no button until setData supplies one.
     */
    private val bottomButton = ZButton(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        visibility = View.GONE
        setOnClickListener { interaction?.onV2Type72BottomButtonClicked(data) }
    }

    init {
        addView(bottomButton)
        setOnClickListener { handleClick() }
    }

    /**
     * This is public, so code can fire the card callback without a real tap.
     */
    fun handleClick() {
        interaction?.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    override fun setData(item: V2ImageTextSnippetDataType72?) {
        data = item
        // A null bottomButton is still passed to setButtonData, and the next line then hides the
        // view.
        bottomButton.setButtonData(item?.bottomButton)
        bottomButton.visibility = if (item?.bottomButton != null) View.VISIBLE else View.GONE
    }
}
