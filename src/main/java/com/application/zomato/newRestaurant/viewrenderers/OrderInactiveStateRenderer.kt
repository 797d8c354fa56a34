/*
 * Renders the card shown while ordering is inactive, made of a title, a subtitle, an optional
 * notify-me button and an optional rail of snippets. bindView runs the base binding first. Then,
 * only when orderInactiveStateItemData is present, it sets up the texts, the button and the two
 * rail titles. Whether snippetData exists decides the lower part of the card: either the snippet
 * list is filled and shown with no bottom padding, or the header and list are hidden and a large
 * bottom padding is applied. createViewHolder inflates the inactive-order layout into a
 * NotifyMeSnippetViewHolder wired to the interaction listener.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.login.v2.LoginHelper
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.OrderInactiveSateItemRendererData
import com.application.zomato.newRestaurant.viewholders.MerchantPostClickListener
import com.application.zomato.newRestaurant.viewholders.NotifyMeSnippetViewHolder
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.getButtonTypeIndex
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class OrderInactiveStateRenderer(val interactionListener: RestaurantAdapterInteractionImpl) :
    ScalableViewRenderer<OrderInactiveSateItemRendererData, NotifyMeSnippetViewHolder>(
        OrderInactiveSateItemRendererData::class.java
    ) {

    override fun bindView(data: OrderInactiveSateItemRendererData, holder: NotifyMeSnippetViewHolder?) {
        // The base binding runs before the view-specific settings below, so those settings win
        // wherever both touch the same view.
        super.bindView(data, holder)
        holder?.apply {
            // With no item data the holder is left exactly as its last bind set it.
            data.orderInactiveStateItemData?.let { activeData ->
                titleView.visibility = VISIBLE
                // The check is on the title object itself, not on its text. A non-null title with
                // empty text stays visible.
                if (activeData.title != null)
                    titleView.setTextData(
                        ZTextData.Companion.create(
                            type = 25,
                            textData = activeData.title,
                            colorAttr = android.R.attr.textColorPrimary
                        )
                    )
                else titleView.visibility = GONE
                subtitleView.visibility = VISIBLE
                // The subtitle uses the same rule: visibility is reset to VISIBLE first and hidden
                // only when the subtitle is null.
                if (activeData.subtitle != null)
                    subtitleView.setTextData(
                        ZTextData.Companion.create(
                            type = 13,
                            textData = activeData.subtitle,
                            colorAttr = android.R.attr.textColorSecondary
                        )
                    )
                else subtitleView.visibility = GONE
                // The elvis branch runs only when button is null. When a button exists, this let
                // ends with setOnClickListener, which returns Unit, a non-null value, so the
                // button is never hidden in that case.
                activeData.data?.button?.let { button ->
                    notifyMeButton.visibility = VISIBLE
                    val drawableBuilder = SushiIconDrawable.Builder(notifyMeButton.context)
                    drawableBuilder.setSpacing(R.dimen.sushi_spacing_micro)
                    drawableBuilder.setIconCode(button.suffixIcon?.code as String)
                    SushiButton.setSuffixDrawable(notifyMeButton, drawableBuilder.drawable)
                    notifyMeButton.text = button.text
                    // The size and type values are mapped to indices by getButtonTypeIndex before
                    // being applied to the button.
                    notifyMeButton.setButtonDimension(button.size.getButtonTypeIndex())
                    notifyMeButton.setButtonType(button.type.getButtonTypeIndex())
                    notifyMeButton.setOnClickListener(
                        MerchantPostClickListener(0)
                    )
                } ?: let {
                    notifyMeButton.visibility = GONE
                }
                // The first rail title shows only with non-empty text. Its visibility can still be
                // overridden further down, depending on snippetData.
                if (activeData.data?.railTitle1?.text.isNullOrEmpty()) {
                    headerView.visibility = GONE
                } else {
                    headerView.visibility = VISIBLE
                    headerView.setTextData(
                        ZTextData.Companion.create(
                            type = 13,
                            textData = activeData.data?.railTitle1,
                            colorAttr = android.R.attr.textColorPrimary
                        )
                    )
                }
                if (activeData.data?.railTitle2?.text.isNullOrEmpty()) {
                    headerSubtitleView.visibility = GONE
                } else {
                    headerSubtitleView.visibility = VISIBLE
                    headerSubtitleView.setTextData(
                        ZTextData.Companion.create(
                            type = 23,
                            textData = activeData.data?.railTitle2,
                            colorAttr = android.R.attr.textColorPrimary
                        )
                    )
                }
                val widthSpacing = itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                // bottomSpacing is assigned exactly once in each branch below, so it is always set
                // before the padding step.
                val bottomSpacing: Int
                if (activeData.data?.snippetData != null) {
                    // The header text is set again here, but its visibility stays as decided
                    // above. With an empty railTitle1 the header stays hidden while its text is
                    // updated.
                    headerView.setTextData(
                        ZTextData.Companion.create(
                            type = 13,
                            textData = activeData.data?.railTitle1,
                            colorAttr = android.R.attr.textColorPrimary
                        )
                    )
                    (activeData.data?.snippetData?.snippetData as? SnippetItemListResponse<*>)?.let { itemList ->
                        itemList.itemList?.let{
                            // filterIsInstance drops every element that is not a UniversalRvData.
                            // If snippetData is not a SnippetItemListResponse, or its itemList is
                            // null, nothing is added, yet the list is still made visible below.
                            adapter.appendAll(it.filterIsInstance<UniversalRvData>())
                        }
                    }

                    snippetRecyclerView.visibility = VISIBLE
                    bottomSpacing = 0
                } else {
                    // Without snippets the header is hidden even when railTitle1 has text, which
                    // overrides the earlier choice.
                    headerView.visibility = GONE
                    snippetRecyclerView.visibility = GONE
                    bottomSpacing = itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between_large)
                }
                // Only the pair's second value is used: bottom padding becomes 0 with snippets, or
                // the large between-spacing without them. Left, top and right padding are always
                // set to 0.
                Pair<Int, Int>(widthSpacing, bottomSpacing).apply {
                    itemView.setPadding(
                        0,
                        0,
                        0,
                        second
                    )
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): NotifyMeSnippetViewHolder {
        // The layout is inflated with attach set to false, and the interaction listener is handed
        // to the holder.
        return NotifyMeSnippetViewHolder(AppUtils.inflateLayout(parent, "parent", R.layout.item_res_order_inactive, parent, false),interactionListener)
    }
}
