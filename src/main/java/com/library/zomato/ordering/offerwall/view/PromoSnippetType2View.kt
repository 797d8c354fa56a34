/*
 * Shows one promo snippet as a card with a separator and two circles pinned to it, and tints them
 * and the background by accordion state. The constructor inflates the layout, replaces its card
 * with one bound to the interaction, and gradient-paints the circles. onDraw then keeps the
 * circles aligned to the separator, and setData passes the data to the card before it picks
 * colors.
 */
package com.library.zomato.ordering.offerwall.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType2
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setRadialGradientBackground

public class PromoSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    public val interaction: Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<PromoSnippetDataType2> {
    /**
     * This is the card that receives the data; init sets it to the replacement card, not the
     * inflated one.
     */
    private var rootView: PromoCardType2View? = null

    private var separator: ZSeparator? = null

    private var leftCircle: View? = null

    private var rightCircle: View? = null

    private var data: PromoSnippetDataType2? = null

    /**
     * This is the distance in pixels that the circles sit above the separator's top; the gradient
     * painter also receives it.
     */
    private val circleOffset: Float

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        circleOffset = resources.getDimension(R.dimen.dimen_10)
        val margin = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        inflate(context, R.layout.layout_promo_snippet_type_2, this)
        // The layout's card is swapped for one built with the interaction, so its clicks are reported.
        val cardView = PromoCardType2View(context, null, 0, interaction)
        // When the layout has a card, the new one takes its index, id and layout params so it
        // fills the same slot; otherwise it is appended.
        findViewById<PromoCardType2View>(R.id.root_view)?.let { old ->
            val index = indexOfChild(old)
            removeViewAt(index)
            cardView.id = old.id
            addView(cardView, index, old.layoutParams)
        } ?: addView(cardView)
        rootView = cardView
        separator = findViewById(R.id.separator)
        leftCircle = findViewById(R.id.left_circle)
        rightCircle = findViewById(R.id.right_circle)
        // Both circles get the same black, grey 700 and transparent gradient, built with
        // circleOffset.
        leftCircle?.let {
            setRadialGradientBackground(
                it,
                circleOffset,
                intArrayOf(
                    resources.getColor(R.color.sushi_black),
                    resources.getColor(R.color.sushi_grey_700),
                    resources.getColor(R.color.color_transparent)
                )
            )
        }
        rightCircle?.let {
            setRadialGradientBackground(
                it,
                circleOffset,
                intArrayOf(
                    resources.getColor(R.color.sushi_black),
                    resources.getColor(R.color.sushi_grey_700),
                    resources.getColor(R.color.color_transparent)
                )
            )
        }
        // Left, right and bottom use the base spacing; only the top uses the smaller femto
        // spacing.
        setPadding(margin, padding, margin, margin)
        // With clipping off, the circles can draw outside their own bounds and into this view's
        // padding.
        clipChildren = false
        clipToPadding = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A separator at y 120 with a 10 px offset puts each circle at y 110; without a separator
        // they go to 0.
        leftCircle?.y = separator?.y?.minus(circleOffset) ?: 0f
        rightCircle?.y = separator?.y?.minus(circleOffset) ?: 0f
    }

    override fun setData(data: PromoSnippetDataType2?) {
        this.data = data
        rootView?.setData(data)
        // Null data counts as not an accordion child and takes the indigo branch.
        if (this.data?.isAccordionChild == true) {
            leftCircle?.background?.setTint(resources.getColor(R.color.sushi_grey_050))
            rightCircle?.background?.setTint(resources.getColor(R.color.sushi_grey_050))
            setBackgroundColor(resources.getColor(R.color.sushi_grey_050))
        } else {
            leftCircle?.background?.setTint(resources.getColor(R.color.sushi_indigo_050))
            rightCircle?.background?.setTint(resources.getColor(R.color.sushi_indigo_050))
            setBackgroundColor(resources.getColor(R.color.color_transparent))
        }
    }

    /**
     * These are the callbacks handed to the card built in init.
     */
    public interface Interaction {
        public fun onApplyPromoClicked(data: PromoDataInterface?)

        public fun onKnowMoreClicked(data: PromoDataInterface?, snippetData: UniversalRvData?)

        public fun resolveClickAction(data: PromoDataInterface?, actionData: ActionItemData?)
    }
}
