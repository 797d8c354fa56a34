/*
 * Shows a promo ticket built from PromoTicketViewData: a tag line with an optional icon glyph, a
 * subtitle and a rounded gradient background. The constructor inflates the content once and sets
 * up layout, margins, click handling and elevation. setData then restyles that content on each
 * bind and stores the data, which the click handler and the attach hook read to report clicks and
 * views to the optional PromoTicketListener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.data.PromoTicketViewData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.atom.OfferContainerView

class PromoTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PromoTicketListener? = null
) : OfferContainerView(context, attrs, defStyleAttr), DataSetter<PromoTicketViewData> {

    lateinit var tagTextView: ZTextView
    lateinit var tagIconView: ZIconFontTextView
    lateinit var subtitleView : ZTextView

    var promoTicketData: PromoTicketViewData? = null
    init {
        // Inflated without a parent and added as a child below; with a null root, the layout
        // root's own layout attributes are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_promo_view, null) as LinearLayout
        tagTextView = view.findViewById(R.id.tagViewText)
        tagIconView = view.findViewById(R.id.tagViewIcon)
        subtitleView = view.findViewById(R.id.subtitle)

        setOfferViewBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))
        // Wrap-content FrameLayout params, which carry margins, are assigned before the margin
        // call that follows.
        layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        val sidePadding = R.dimen.sushi_spacing_page_side
        val verticalPadding = R.dimen.sushi_spacing_extra
        setMarginsFromDimensWithDefaults(
            start = sidePadding,
            top = verticalPadding,
            bottom = verticalPadding
        )

        addView(view)
        // The data is read at click time, so clicks before the first setData do nothing and later
        // clicks report the latest bound data.
        setOnClickListener { promoTicketData?.let { interaction?.onPromoClicked(it) } }
        elevation = ResourceHelper.getDimension(R.dimen.sushi_spacing_micro)
    }

    /**
     * The view calls these callbacks only with non-null data, though the signatures accept null.
     */
    interface PromoTicketListener{
        fun onPromoClicked(data: PromoTicketViewData?)
        fun onPromoViewed(data: PromoTicketViewData?)
    }

    companion object {
        const val NO_FLAG = 0
    }

    /**
     * A view event is reported on every attach that happens while data is set; a view bound after
     * attaching reports nothing until it is attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        promoTicketData?.let {interaction?.onPromoViewed(it)}
    }


    override fun setData(data: PromoTicketViewData?) {
        // Null data is ignored, so the previous promo, its styling and its click payload stay in
        // place.
        data ?: return
        promoTicketData = data
        tagTextView.setTextColor(
            resolveColorData(context, data.promo?.titleObj?.color) ?: ContextCompat.getColor(context, R.color.sushi_black)
        )
        tagTextView.text = data.promo?.titleObj?.text
        tagTextView.setTextViewType(35)
        // An empty icon code counts as none, which hides the icon view, so a rebound view never
        // keeps an earlier icon.
        val prefixIcon = data.promo?.titleObj?.prefixIcon?.code?.takeIf { it.isNotEmpty() }
        if (prefixIcon != null) {
            tagIconView.visibility = VISIBLE
            tagIconView.text = prefixIcon
            tagIconView.setTextColor(
                resolveColorData(context, data.promo?.titleObj?.color) ?: ContextCompat.getColor(context, R.color.sushi_black)
            )
        } else {
            tagIconView.visibility = GONE
        }

        subtitleView.bindTextDataWithDefaults(
            ZTextData.create(type = 13, textData = data.promo?.subtitle1, colorResId = R.color.sushi_black)
        )

        // Null entries are dropped from the colour list, and a missing list stays null; white is
        // passed as the default colour to the background call.
        val gradientColorData =  GradientColorData(colors = data.promo?.gradientColorData?.filterNotNull())
        gradientColorData.cornerRadius = getDimenPixels(R.dimen.sushi_tag_rounded_corner_radius, context).toFloat()
        setGradientOrColorBackground(
            gradientColorData = gradientColorData,
            defaultColorRes = R.color.sushi_white
        )

        // Sets the transparent offer colour from init again after every bind.
        setOfferViewBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))
        requestLayout()
    }
}
