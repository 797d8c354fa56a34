/*
 * A vertical card that shows a title above a horizontal row of buttons, both built from an
 * AutoSuggestActionButtonCard. Each setData call rebinds the title and rebuilds the whole button
 * row from the card's button list. Before each button is bound, default type and size values are
 * written into its model. The private addViewWithContainer extension then gives the button either
 * wrapped sizing with padding, or an equal-weight share of the row. Every button click goes to
 * MultiActionClickListener, which receives the button model and this view.
 */
package com.library.zomato.ordering.searchv14.viewholders

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.MultiActionClickListener
import com.library.zomato.ordering.searchv14.data.AutoSuggestActionButtonCard
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class AutoSuggestActionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: AutoSuggestActionButtonListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<AutoSuggestActionButtonCard> {

    /**
     * Spacing used as the title's top margin and as the button row's top and bottom margins.
     */
    private val padding = getDimenPixels(R.dimen.sushi_spacing_base, context)
    private val buttonContainer = LinearLayout(context)
    private val titleView = ZTextView(context)

    private var cardData: AutoSuggestActionButtonCard? = null
    private val divider = View(context)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        gravity = Gravity.START
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        buttonContainer.apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                // The row sits one padding below the title and keeps the same gap underneath.
                setMargins(0, padding, 0, padding)
            }
            orientation = HORIZONTAL
        }

        addView(
            titleView.apply {
                val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.START
                    setMargins(0, padding, 0, 0)
                }
                // This text type matches the type passed to ZTextData.create in setData, so the
                // default styling and the bound styling agree.
                setTextViewType(24)
                setLayoutParams(params)
                setTextColor(ContextCompat.getColor(context, R.color.sushi_black))
            }
        )
        addView(buttonContainer)
    }

    override fun setData(actionButtonCard: AutoSuggestActionButtonCard?) {
        // A null card keeps whatever title and buttons were bound last.
        if (actionButtonCard == null) {
            return
        }
        cardData = actionButtonCard
        // The view can be rebound with new cards, so the old buttons are cleared first; without
        // this, each bind would append another full set.
        buttonContainer.removeAllViews()
        divider.apply {
            when (actionButtonCard.titleData?.text?.isNotEmpty()) {
                true -> {
                    visibility = View.VISIBLE
                }

                else -> {
                    visibility = View.GONE
                }
            }
        }
        // A single button is centered only when it wraps its content
        when (cardData?.actionButtons?.size == 1 && actionButtonCard.shouldWrap == true) {
            // shouldWrap is nullable, so null counts as not wrapping. For example, one button with
            // shouldWrap null stays at START, and two wrapped buttons also stay at START.
            true -> {
                buttonContainer.gravity = Gravity.CENTER
            }
            else -> buttonContainer.gravity = Gravity.START
        }

        titleView.apply {
            bindTextDataWithDefaults(
                titleView,
                ZTextData.create(
                    24,
                    data = actionButtonCard.titleData,
                    defaultColor = R.color.sushi_black
                )
            )
        }
        // A null or empty button list leaves the row empty after the clear above.
        cardData?.actionButtons?.forEach { button ->
            button.type = button.type ?: "outline"
            button.size = button.size ?: "medium"
            buttonContainer.addViewWithContainer(
                actionButtonCard.shouldWrap,
                ZButton(context).apply {
                    // This runs after type and size are filled in, so the button is styled with
                    // the defaults when the model left them null.
                    setButtonData(button)
                    this.setSingleLine(true)
                    this.setOnClickListener(
                        MultiActionClickListener(
                            button, 5, this@AutoSuggestActionButtonView
                        )
                    )
                }
            )
        }
    }

    /**
     * Inside this LinearLayout subclass, LayoutParams resolves to LinearLayout.LayoutParams, which
     * is why weight is available. When wrapButton is true, the button gets dimen_12 padding on all
     * sides and sizes to its content. Otherwise it gets width 0 and weight 1, so buttons split the
     * row evenly; three buttons each take a third of the width, less their margins.
     */
    private fun ViewGroup.addViewWithContainer(wrapButton: Boolean?, view: ZButton?) {
        val layoutParams = when (wrapButton) {
            true -> {
                val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_12)
                view?.setPadding(padding, padding, padding, padding)
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
            else -> {
                LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                }
            }
        }
        layoutParams.apply {
            // childCount is read before addView, so only buttons after the first get a start
            // margin. The first button gets 0, and the second and third get sushi_spacing_mini.
            marginStart = when (childCount > 0) {
                true -> getDimenPixels(R.dimen.sushi_spacing_mini, context)
                else -> 0
            }
        }
        view?.layoutParams = layoutParams
        addView(view)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
