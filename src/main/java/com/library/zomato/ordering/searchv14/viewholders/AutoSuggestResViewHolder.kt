/*
 * Holds the views of a restaurant auto-suggest row: the icon, title and texts, rating, ad tag,
 * overlay and CTA layout, all inflated from their layout and looked up once. The overlay's
 * rounded, tinted background is set once at construction because it does not depend on row data.
 * bindActionButton fills a container with an optional multiline action button, colours and dims it
 * by its error state, and wires a tap on the container to tracking and to the search callback.
 * That callback also receives the secondary click actions of whatever row data is stored in data.
 */
package com.library.zomato.ordering.searchv14.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.SearchActionCallback
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestResRenderer
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setChildrenAlpha
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius

class AutoSuggestResViewHolder(
    viewGroup: ViewGroup,
    val actionListener: SearchActionCallback? = null
) : RecyclerView.ViewHolder(
    LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_auto_suggest_res_v14, viewGroup, false)
) {

    val content = itemView.findViewById<ViewGroup>(R.id.content)
    val resIcon = itemView.findViewById<AppCompatImageView>(R.id.res_icon)
    val flexboxGroup = itemView.findViewById<Group>(R.id.flexboxGroup)
    val ctaLayout = itemView.findViewById<LinearLayout>(R.id.linearCtaLayout)
    val title = itemView.findViewById<ZTextView>(R.id.title)
    val subText = itemView.findViewById<ZTextView>(R.id.subText)
    val infoText = itemView.findViewById<ZTextView>(R.id.infoText)
    val adTag = itemView.findViewById<ZTag>(R.id.adTag)
    val overlayView = itemView.findViewById<View>(R.id.overlayView)
    val overlayIcon = itemView.findViewById<ZIconFontTextView>(R.id.overlayIcon)
    val ratingView = itemView.findViewById<RatingSnippetItem>(R.id.ratingViewHorizontal)
    var renderData: AutoSuggestResRenderer.Data? = null
    /**
     * This is read inside the click listener at tap time, not at bind time, so a tap uses the row
     * data the holder holds at that moment.
     */
    internal var data: AutoSuggestData.Data? = null

    init {
        val overlayColor = ResourceHelper.getColor(R.color.overlay_auto_suggest_res)
        // The overlay gets a solid background in the overlay colour with a corner radius of one
        // micro spacing; this applies to every row, whatever it is bound to.
        setSolidBackgroundWithRadius(ResourceHelper.getDimension(R.dimen.sushi_spacing_micro), overlayColor, overlayView)
    }

    /**
     * A null button hides the container. Otherwise the title and subtitle are filled, alpha and a
     * click listener are set, and the container is shown.
     */
    fun bindActionButton(actionTypeContainer: ViewGroup, actionButton: AutoSuggestData.MultilineActionButton?) {
        // also returns its non-null receiver, so the run branch below runs only when actionButton
        // is null.
        actionButton?.also {

            // Normal state uses red (title 400, subtitle 300); error state uses grey (title 500,
            // subtitle 400).
            val titleColor = if (!it.errorState) R.color.sushi_red_400 else R.color.sushi_grey_500
            val subTitleColor = if (!it.errorState) R.color.sushi_red_300 else R.color.sushi_grey_400

            // The lookup is nullable, so a container without a title view, or without a subtitle
            // view below, just skips that text.
            actionTypeContainer.findViewById<ZTextView?>(R.id.title)?.apply {
                bindTextDataWithDefaults(
                    ZTextData.create(
                        13,
                        it.titleData,
                        colorRes = titleColor
                    )
                )
            }

            actionTypeContainer.findViewById<ZTextView?>(R.id.subtitle)?.apply {
                bindTextDataWithDefaults(
                    ZTextData.create(
                        12,
                        it.subTitleData,
                        colorRes = subTitleColor
                    )
                )
            }

            // Error state also dims every child to half alpha; normal state restores full alpha.
            setChildrenAlpha(actionTypeContainer, if (it.errorState) 0.5f else 1f)
            // Each bind replaces the previous listener, and the lambda captures the button bound
            // this time, so a recycled holder never fires an older button's action.
            actionTypeContainer.setOnClickListener { _ ->
                // Only a button with a deeplink url does anything; the tap is tracked and the
                // deeplink goes to the search callback like a deeplink suggestion's.
                val deeplink = it.clickAction?.actionData as? DeeplinkActionData
                val url = deeplink?.url?.takeIf { url -> url.isNotEmpty() } ?: return@setOnClickListener
                UIKitDataTrackerProviderImpl.trackAll(it, "tap", null, null, null)
                actionListener?.onSearchFilterApplied(url, data?.secondaryClickActions, deeplink.postbackParams)
            }
            // The container is made visible again here because a previous bind with a null button
            // may have set it to GONE.
            actionTypeContainer.visibility = View.VISIBLE
        } ?: run { actionTypeContainer.visibility = View.GONE }
    }
}
