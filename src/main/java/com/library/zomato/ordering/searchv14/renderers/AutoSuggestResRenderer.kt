/*
 * Binds a restaurant row in the auto-suggest list, using the search callback that is also handed
 * to each view holder. On every bind, the row is first stored on the holder. The image, three text
 * lines, ad tag, rating and error-state dimming are then filled from its restaurant card. Last,
 * the click action and a block of action buttons, laid out two per row, are rebuilt. Impression
 * tracking reads the same restaurant card.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.SearchActionCallback
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestResViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.createPlaceholderDrawableDefault
import com.zomato.ui.atomiclib.utils.createSolidDrawable
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setChildrenAlpha
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.zimageloader.ZImageLoader

/**
 * A view renderer to show a restaurant cell in auto suggest list
 */
class AutoSuggestResRenderer(val searchListener: SearchActionCallback? = null) :
    ScalableViewRenderer<AutoSuggestResRenderer.Data, AutoSuggestResViewHolder>(AutoSuggestResRenderer.Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): AutoSuggestResViewHolder {
        // The holder receives the same callback that the row click below uses.
        return AutoSuggestResViewHolder(parent, searchListener)
    }

    /**
     * Fill data to view and handle user actions
     * @param item [Data] object to fill in view
     * @param holder view holder to attach data to
     */
    override fun bindView(item: Data, holder: AutoSuggestResViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            // Set before anything else reads it. The click listener and the CTA block below go
            // through renderData.
            renderData = item
            val resData = item.autoSuggestData.resCardData
            // The restaurant card may be null. Every read below is null-safe, so a null card hides
            // the ad tag and rating.
            holder.data = resData
            ViewStyleUtils.bindOverlayIcon(
                holder.overlayView,
                holder.overlayIcon,
                resData?.image?.overlayIcon
            )
            ZResCardBaseHelper.bindImageBackground(holder.resIcon, holder.data?.image)
            val gradientDrawable =
                when {
                    // isNullOrEmpty treats an empty hex like null. For example, a non-empty hex
                    // gives a square solid drawable in that color (radius 0f), and a hex that
                    // fails to parse falls back to the translucent black resource. A null or empty
                    // hex builds a placeholder from placeHolderColor instead.
                    !holder.data?.image?.backgroundColorHex.isNullOrEmpty() -> {
                        createSolidDrawable(
                            0f,
                            SpannableTextUtils.parseColorOrDefault(
                                ResourceHelper.getColor(R.color.color_black_trans_fifty),
                                holder.data?.image?.backgroundColorHex
                            ),
                            holder.resIcon
                        )
                    }
                    else -> {
                        createPlaceholderDrawableDefault(
                            holder.data?.image?.placeHolderColor,
                            holder.resIcon
                        )
                    }
                }
            // The drawable chosen above goes to the loader together with the image URL.
            ZImageLoader.loadIntoGradient(
                holder.resIcon,
                holder.data?.image?.url,
                gradientDrawable
            )

            // Sizes differ by line: 24 for the name, and 13 for both subtext and info text. Colors
            // come from the theme's primary and secondary text attributes.
            bindTextDataWithDefaults(
                holder.title,
                ZTextData.create(
                    24,
                    holder.data?.name,
                    colorAttr = android.R.attr.textColorPrimary
                )
            )

            bindTextDataWithDefaults(
                holder.subText,
                ZTextData.create(
                    13,
                    holder.data?.subtext,
                    colorAttr = android.R.attr.textColorSecondary
                )
            )

            bindTextDataWithDefaults(
                holder.infoText,
                ZTextData.create(
                    13,
                    holder.data?.infoText,
                    colorAttr = android.R.attr.textColorSecondary
                )
            )

            // show ad tag if needed
            adTag?.visibility =
                if (holder.data?.isAd == true) View.VISIBLE
                else View.GONE

            // Rating
            val snippetItems = holder.data?.ratingSnippetItemData
            // The rating shows whenever the snippet items are non-null, even if they hold no
            // entries.
            if (snippetItems != null) {
                holder.ratingView.visibility = View.VISIBLE
                holder.ratingView.bindRatingData(null, snippetItems)
            } else {
                holder.ratingView.visibility = View.GONE
            }
            // Alpha is set on every bind, including back to 1f. Without that, a recycled holder
            // would stay dimmed at 0.3f after showing an error row.
            setChildrenAlpha(content, if (holder.data?.errorState == true) 0.3f else 1f)
            // The click reads holder.renderData when tapped rather than capturing item, so a
            // recycled holder always acts on the row it is currently bound to.
            content.setOnClickListener {
                searchListener?.onActionItemSelected(holder.renderData?.autoSuggestData?.resCardData?.clickAction)
            }

            // At this point renderData equals item, so this reads the same card as holder.data.
            val resCardData = holder.renderData?.autoSuggestData?.resCardData
            val multiCtaList = resCardData?.multilineActionButton
            // Buttons from the holder's previous row are cleared first. Without this, each rebind
            // of a recycled holder would add more button rows.
            ctaLayout.removeAllViews()
            if (multiCtaList.isNullOrEmpty()) {
                flexboxGroup.visibility = View.GONE
            } else {
                flexboxGroup.visibility = View.VISIBLE
                // Buttons are grouped in pairs, one inflated holder layout per pair. For example,
                // three buttons give [a, b] and [c], so the second pair reads its right slot with
                // getItemAt(1) on a one-item list.
                multiCtaList.chunked(2).forEach {
                    val leftData = it.getItemAt(0)
                    val rightData = it.getItemAt(1)
                    val inflater = LayoutInflater.from(itemView.context)
                    val rootView =
                        inflater.inflate(R.layout.layout_multicta_holder, ctaLayout, false) as ViewGroup

                    val leftFrameLayout = rootView.findViewById<ViewGroup>(R.id.leftButton)
                    val rightFrameLayout = rootView.findViewById<ViewGroup>(R.id.rightButton)

                    holder.bindActionButton(leftFrameLayout, leftData)
                    holder.bindActionButton(rightFrameLayout, rightData)

                    ctaLayout.addView(rootView)
                }
            }
        }
    }

    /**
     * A Data class to store local auto suggest response object to show cell
     */
    data class Data(val autoSuggestData: AutoSuggestData.ResCard) : UniversalRvData

    /**
     * Provide impression tracking data to view
     * @param item The data object to track
     */
    override fun getTrackingDataProvider(item: Data): AtomicTrackingInteraction? {
        // Impressions are tracked on the same restaurant card that fills the row, not on the
        // wrapper.
        return item.autoSuggestData.resCardData
    }
}
