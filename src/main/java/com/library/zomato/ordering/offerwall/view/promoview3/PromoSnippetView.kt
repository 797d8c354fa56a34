/*
 * Shows one promo snippet as a padded frame around a PromoCardType3View. The constructor inflates
 * the layout, puts the card in place and sets the spacing. setData then passes each item to the
 * card and picks the frame's background. The interaction passed at construction reaches only the
 * card, which is built once, so it cannot be swapped later.
 */
package com.library.zomato.ordering.offerwall.view.promoview3

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType3
import com.library.zomato.ordering.offerwall.view.PromoSnippetType2View.Interaction as PromoInteraction
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class PromoSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<PromoSnippetDataType3> {

    private var rootView: PromoCardType3View? = null
    private var data : PromoSnippetDataType3? = null

    interface Interaction : PromoInteraction

    init {
        val spacePico = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        val spaceBase = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        inflate(context, R.layout.layout_promo_snippet_type_3, this)
        val cardView = PromoCardType3View(context, null, 0, interaction)
        // If the layout holds a root_view placeholder, the card takes its index, id and layout
        // params; otherwise the card is simply appended to this frame.
        findViewById<PromoCardType3View>(R.id.root_view)?.let { old ->
            val parent = old.parent as ViewGroup
            val index = parent.indexOfChild(old)
            parent.removeViewAt(index)
            cardView.id = old.id
            parent.addView(cardView, index, old.layoutParams)
        } ?: addView(cardView)
        rootView = cardView
        setPadding(spaceBase, spacePico, spaceBase, ResourceHelper.getDimensionPixelSize(R.dimen.size20))
        // With clipping off, the card can draw beyond its own bounds into this frame's padding.
        clipChildren = false
        clipToPadding = false
    }

    override fun setData(d: PromoSnippetDataType3?) {
        data = d
        rootView?.setData(d)
        // A null item counts as not an accordion child, so it gets the transparent background.
        if (d?.isAccordionChild == true) {
            setBackgroundColor(ResourceHelper.getColor(R.color.sushi_grey_050))
        } else {
            setBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))
        }
    }
}
