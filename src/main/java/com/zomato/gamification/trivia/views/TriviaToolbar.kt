/*
 * Builds a FrameLayout toolbar with a left button row at the start, a centred title and a right
 * button row at the end, all rebuilt from TriviaToolbarData on each setData. Each button's click
 * goes to whichever listener setInteraction last stored. The listener interfaces chain through
 * default methods: left, right and toolbar icon clicks fall through to onButtonClick, and
 * ActionListener sends that on to onToolbarClick. callback, toolbarListener and listener all
 * return that one stored listener, just as data returns toolbarData.
 */
package com.zomato.gamification.trivia.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.gamification.trivia.models.TriviaButtonData
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

/**
 * Trivia screens' toolbar: a row of left buttons, a centred title and a row of right buttons, all
 * from [TriviaToolbarData]. Button taps go to the interaction listener with the tapped button's data.
 */
class TriviaToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told when a toolbar button is tapped. */
    interface InteractionListener {
        fun onButtonClick(view: View, data: TriviaButtonData?)

        /**
         * Defaults to onButtonClick, so an implementer overriding only that method still receives
         * left-button taps.
         */
        fun onLeftIconClicked(view: View, data: TriviaButtonData?) = onButtonClick(view, data)

        /**
         * Same fallback for taps on right-row buttons.
         */
        fun onRightIconClicked(view: View, data: TriviaButtonData?) = onButtonClick(view, data)

        /**
         * bindButtons never calls this; only left and right taps are dispatched from this class.
         */
        fun onToolbarIconClicked(view: View, data: TriviaButtonData?) = onButtonClick(view, data)
    }

    interface ButtonClickListener : InteractionListener

    interface ActionListener : InteractionListener {
        fun onToolbarClick(view: View, data: TriviaButtonData?)

        /**
         * Makes onToolbarClick the end point of every default-forwarded tap unless an implementer
         * overrides the icon methods.
         */
        override fun onButtonClick(view: View, data: TriviaButtonData?) = onToolbarClick(view, data)
    }

    var interaction: InteractionListener? = null
        private set
    val callback: InteractionListener? get() = interaction
    val toolbarListener: InteractionListener? get() = interaction
    val listener: InteractionListener? get() = interaction

    var toolbarData: TriviaToolbarData? = null
        private set
    val data: TriviaToolbarData? get() = toolbarData

    private val leftContainer = LinearLayout(context)
    private val rightContainer = LinearLayout(context)
    private val titleView = ZTextView(context)

    init {
        val spacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        // Vertical padding is half the horizontal: a base spacing of 16 px gives 16 at the sides
        // and 8 at top and bottom.
        setPadding(spacing, spacing / 2, spacing, spacing / 2)
        leftContainer.orientation = LinearLayout.HORIZONTAL
        rightContainer.orientation = LinearLayout.HORIZONTAL
        addView(leftContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(rightContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setInteraction(interaction: InteractionListener?) {
        this.interaction = interaction
    }

    fun setData(data: TriviaToolbarData?) {
        toolbarData = data
        // A null colour leaves the previous background as it was.
        data?.bgColor?.let { setBackgroundColor(it) }
        titleView.bindTextDataWithDefaults(ZTextData.create(34, data?.titleData))
        bindButtons(leftContainer, data?.leftIconArray, true)
        bindButtons(rightContainer, data?.rightIconArray, false)
    }

    /** [index] counts the left buttons first, then the right ones. */
    fun setIconVisibility(index: Int, visible: Boolean) {
        // With 2 left buttons, index 1 is the second left one and index 3 the second right one; an
        // index past both rows gets no child and changes nothing.
        val view = if (index < leftContainer.childCount) {
            leftContainer.getChildAt(index)
        } else {
            rightContainer.getChildAt(index - leftContainer.childCount)
        }
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun bindButtons(container: LinearLayout, items: List<TriviaButtonData>?, left: Boolean) {
        container.removeAllViews()
        val spacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        items?.forEach { item ->
            val button = TriviaButtonView(context)
            button.setData(item)
            button.setIconData(item)
            // interaction is read when the tap happens, so calling setInteraction after setData
            // still reaches existing buttons.
            button.setOnClickListener { v ->
                if (left) interaction?.onLeftIconClicked(v, item) else interaction?.onRightIconClicked(v, item)
            }
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Only buttons after the first get a start margin, so gaps fall between buttons and
            // none before the row.
            if (container.childCount > 0) lp.marginStart = spacing
            container.addView(button, lp)
        }
    }
}
