/*
 * Renders a card with a title, a subtitle and an action button, applying margins on all four sides
 * from the item's layout config. Content comes from restaurantGoldDeliveryItemData; when it is
 * null, only the margins are applied. The button gets its text, background, border, text color and
 * suffix icon from the action button data. It becomes clickable with a ViewClickDispatcher unless
 * that data marks the action as disabled. The dispatcher is built from the item data, code 4 and
 * the holder, so clicks carry the data object rather than the view.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.gold.newgold.cart.views.ViewClickDispatcher
import com.application.zomato.location.LocationHelpers
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TitleSubtitleButtonRendererData
import com.application.zomato.newRestaurant.viewholders.ActionButtonViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.sushilib.atoms.drawables.IconFontDrawable
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData

class TitleSubtitleButtonRenderer(val restaurantInteractionListener: RestaurantAdapterInteractionImpl) :
    ScalableViewRenderer<TitleSubtitleButtonRendererData, ActionButtonViewHolder>(TitleSubtitleButtonRendererData::class.java) {
    override fun bindView(item: TitleSubtitleButtonRendererData, holder: ActionButtonViewHolder?) {
        super.bindView(item, holder)
        if (holder == null) return

        holder.run {
            itemView.run {
                // New params replace the old ones on each bind; the four margins are dimension
                // resources resolved to pixels.
                val params = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.run {
                    bottomMargin =
                        ResourceHelper.getDimensionPixelOffset(item.layoutConfigData.marginBottom)
                    topMargin = ResourceHelper.getDimensionPixelOffset(item.layoutConfigData.marginTop)
                    leftMargin = ResourceHelper.getDimensionPixelOffset(item.layoutConfigData.marginStart)
                    rightMargin =
                        ResourceHelper.getDimensionPixelOffset(item.layoutConfigData.marginEnd)
                }
                layoutParams = params
            }
        }

        // The itemData label lets the click dispatcher further down refer to this data object
        // instead of the button receiver.
        item.restaurantGoldDeliveryItemData?.run itemData@{
            bindTextDataWithDefaults(
                holder.titleView, ZTextData.create(25, title, textColorAttr = android.R.attr.textColorPrimary)
            )

            bindTextDataWithDefaults(
                holder.subtitleView, ZTextData.create(13, subtitle, textColorAttr = android.R.attr.textColorTertiary)
            )

            val actionButtonData = actionButton
            holder.actionButton.run {
                // With no action button data, the button text is set to null.
                text = actionButtonData?.text
                // A bgColor sets the button color, and when it converts to an int, it also draws a
                // border on buttonParent with that color in both color slots.
                actionButtonData?.bgColor?.let { bgColor ->
                    setButtonColorData(bgColor)
                    val borderColor = LocationHelpers.getColorFromView(
                        holder.itemView,
                        "itemView.context",
                        bgColor
                    )
                    borderColor?.toInt()?.let { intColorNonNullable ->
                        ViewBindingAdapters.applyBorder(
                            holder.buttonParent,
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                            intColorNonNullable,
                            intColorNonNullable,
                            ResourceHelper.getDimensionPixelOffset(R.dimen.separator_height).toFloat()
                        )
                    }
                }

                if (actionButtonData != null) {
                    val intColor = ResourceHelper.getColor(R.color.sushi_color_white)
                    // The text color comes from the data's color; if there is none, or it resolves
                    // to null, the text falls back to white.
                    setTextColor(actionButtonData.color?.run {
                        resolveColorData(
                            holder.actionButton.context,
                            this
                        )
                    } ?: intColor)

                    // setIcon receives null when there is no suffix icon code, which clears any
                    // earlier icon.
                    setIcon(actionButtonData.suffixIcon?.code?.let { code ->
                        val builder = IconFontDrawable.Builder(context)
                        builder.setDimenRes(R.dimen.sushi_spacing_micro)
                        builder.setIconCode(code)
                        builder.drawable
                    }
                    )
                }

                // Only isActionDisabled == 1 disables the button. Missing button data still leaves
                // it clickable, with a fresh dispatcher set on every bind.
                if (actionButtonData?.isActionDisabled == 1) {
                    isClickable = false
                } else {
                    isClickable = true
                    setOnClickListener(ViewClickDispatcher(this@itemData, 4, holder))
                }
            }
        }
    }

    /**
     * The holder gets the interaction listener for dispatched clicks.
     */
    override fun createViewHolder(parent: ViewGroup): ActionButtonViewHolder {
        val view = AppUtils.inflateLayout(
            parent, "parent", R.layout.item_res_gold_layout, parent, false
        )
        return ActionButtonViewHolder(view, restaurantInteractionListener)
    }
}
