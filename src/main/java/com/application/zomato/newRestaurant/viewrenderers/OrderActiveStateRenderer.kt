/*
 * Renders an active-order card in a recycler list. createViewHolder inflates the active-order
 * layout into a PreTitleOfferViewHolder that carries the interaction listener, and bindView fills
 * that holder from OrderActiveStateItemRendererData. Binding first replaces the item's margins
 * using the data's layout config. Then, only when activeStateData is present, it writes the title
 * and subtitle, shows or hides the pre-title and offer text, and sets up the action button's
 * label, suffix icon, colors, border and click listener. Holders are reused, so each optional view
 * has its visibility set in both branches.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionClickListener
import com.application.zomato.data.AppUtils
import com.application.zomato.location.LocationHelpers
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.OrderActiveStateItemRendererData
import com.application.zomato.newRestaurant.viewholders.PreTitleOfferViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class OrderActiveStateRenderer(val interactionListener: RestaurantAdapterInteractionImpl) :
    ScalableViewRenderer<OrderActiveStateItemRendererData, PreTitleOfferViewHolder>(OrderActiveStateItemRendererData::class.java) {

    override fun bindView(data: OrderActiveStateItemRendererData, holder: PreTitleOfferViewHolder?) {
        holder?.apply {
            // A new MarginLayoutParams is assigned on every bind, replacing whatever params the
            // item had. Margins from an item this holder showed before therefore never carry over.
            // Width fills the parent and height wraps the content.
            itemView.layoutParams = ViewGroup.MarginLayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
            ).apply {
                // Each layout config value goes through getDimensionPixelOffset, so it is read as
                // a dimension resource id and turned into pixels, not used as a raw pixel count.
                bottomMargin = ResourceHelper.getDimensionPixelOffset(data.layoutConfigData.marginBottom)
                topMargin = ResourceHelper.getDimensionPixelOffset(data.layoutConfigData.marginTop)
                leftMargin = ResourceHelper.getDimensionPixelOffset(data.layoutConfigData.marginStart)
                rightMargin = ResourceHelper.getDimensionPixelOffset(data.layoutConfigData.marginEnd)
            }
            // When activeStateData is null nothing below runs, and the reused holder keeps the
            // texts, visibility and click listener of the item it last showed.
            data.activeStateData?.let { activeData ->
                titleView.setTextData(
                    ZTextData.Companion.create(
                        type = 25,
                        textData = activeData.title,
                        colorAttr = android.R.attr.textColorPrimary
                    )
                )

                subtitleView.setTextData(
                    ZTextData.Companion.create(
                        type = 13,
                        textData = activeData.subtitle,
                        colorAttr = android.R.attr.textColorSecondary
                    )
                )

                // isNullOrEmpty treats a missing data block, a missing preTitle and empty text the
                // same way: all three hide the view.
                if (activeData.data?.preTitle?.text.isNullOrEmpty()) {
                    preTitleView.visibility = GONE
                } else {
                    preTitleView.visibility = VISIBLE
                    preTitleView.setTextData(
                        ZTextData.Companion.create(
                            type = 12,
                            colorRes = R.color.sushi_yellow_700,
                            textData = activeData.data?.preTitle
                        )
                    )
                }
                // The offer text follows the same rule, but it is shown as plain text assigned
                // straight to the view, without ZTextData styling.
                if (activeData.data?.offerButton?.text.isNullOrEmpty()) {
                    offerTextView.visibility = GONE
                } else {
                    offerTextView.visibility = VISIBLE
                    offerTextView.text = activeData.data?.offerButton?.text
                }

                // The label becomes null when the data block or its actionButton is absent.
                actionButton.text = activeData.data?.actionButton?.text
                // The icon drawable is built with micro spacing from the icon code and attached as
                // the button's suffix drawable.
                val drawableBuilder = SushiIconDrawable.Builder(actionButton.context)
                drawableBuilder.setSpacing(R.dimen.sushi_spacing_micro)
                drawableBuilder.setIconCode(activeData.data?.actionButton?.suffixIcon?.code as String)
                SushiButton.setSuffixDrawable(actionButton, drawableBuilder.drawable)
                // Colors change only when bgColor exists. Otherwise the button keeps whatever
                // colors the reused view already had.
                activeData.data?.actionButton?.bgColor?.let { colorData ->
                    actionButton.setButtonColorData(colorData)

                    // If the color cannot be resolved to an int, return@let leaves only this
                    // block. In that case the button color is still set, but no border is drawn on
                    // buttonParent.
                    val colorInt =
                        LocationHelpers.getColorFromView(itemView, "itemView.context", colorData)?.toInt() ?: return@let
                    // The border around buttonParent uses the resolved color for both color
                    // arguments. Its two size arguments are the micro spacing and separator height
                    // dimensions, converted to float pixels.
                    ViewBindingAdapters.applyBorder(
                        buttonParent,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                        colorInt,
                        colorInt,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.separator_height).toFloat()
                    )
                }
                // A new listener is created on each bind and tied to this holder. It replaces the
                // listener from any earlier bind.
                actionButton.setOnClickListener(
                    ActionClickListener(
                        holder,
                        10
                    )
                )
            }
        }
    }

    /**
     * The layout is inflated with attach set to false, which leaves adding the view to the
     * RecyclerView. The interaction listener is handed to the holder.
     */
    override fun createViewHolder(parent: ViewGroup): PreTitleOfferViewHolder {
        return PreTitleOfferViewHolder(AppUtils.inflateLayout(parent, "parent", R.layout.item_res_order_active_layout, parent, false),interactionListener)
    }
}
