/*
 * Binds single-choice customisation rows: each DualImageCheckableStrip gets the item's name and
 * fixed styling, a price label, text colours that follow the item's selected state, and an
 * optional offer or price subtitle. The companion price helpers need no holder instance and take
 * the customisation data as an argument, while the instance methods read the holder's itemView
 * context.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomisationBottomSheetColorConfig
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationData
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.views.DualImageCheckableStrip
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.molecules.ZCheckableStripRadioGroup
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData

class ChooseOneViewHolder2(itemView: View, val listener: ChooseOneListener?) : RecyclerView.ViewHolder(itemView) {

    /**
     * Looked up once per holder; the cast fails at construction if the layout's radio_group is
     * missing or of another type.
     */
    val radioGroup: ZCheckableStripRadioGroup = itemView.findViewById(R.id.radio_group) as ZCheckableStripRadioGroup
    var chooseOneData: ChooseOneCustomisationData? = null

    /**
     * Callback contract for reporting which option of a ZMenuGroup was picked, identified by its
     * position.
     */
    interface ChooseOneListener {
        fun onOptionSelected(group: ZMenuGroup, position: Int)
    }

    companion object {
        /**
         * A zero price yields an empty string, so that option shows no price; any other value,
         * negative ones included, goes through OrderUtils.formatPriceWithSign with the group's
         * currency placement and delta flag.
         */
        fun formatPrice(price: Double, data: ChooseOneCustomisationData) = if (price == 0.0) {
            ""
        } else {
            OrderUtils.formatPriceWithSign(data.currency, price, data.isCurrencySuffix, data.enableDeltaPriceCustomisation)
        }

        /**
         * Chooses one of three labels: in delta mode the difference from the currently selected
         * option's price; otherwise a strikethrough subtitle when the item has prefix text, else
         * the item's plain price.
         */
        fun bindPriceText(stripView: DualImageCheckableStrip, data: ChooseOneCustomisationData, item: ZMenuItem, selectedItemPrice: Double) {
            if (data.enableDeltaPriceCustomisation) {
                // Example: an item at 120 with the selected option at 100 passes 20 to
                // formatPrice; the selected option itself gives 0 and so shows no price, and a
                // cheaper option gives a negative delta.
                stripView.setSecondaryText(formatPrice(price = item.price - selectedItemPrice.toDouble(), data = data))
            } else {
                val hasPrefixText = !item?.displayPriceEntities?.prefixText?.text.isNullOrEmpty()
                if (hasPrefixText) {
                    val updatedPrice = formatPrice(price = item.price, data = data)
                    // The prefix text is parsed as markdown and then turned into a plain string,
                    // so any spans from parsing are dropped before it reaches the strip.
                    val strikethroughText = parseMarkdownTextWithDefaults(stripView.context, item.displayPriceEntities?.prefixText?.text ?: "")
                    stripView.setStrikethroughSubtitle(strikethroughText.toString(), updatedPrice)
                } else {
                    stripView.setSecondaryText(formatPrice(item.price, data))
                }
            }
        }
    }

    /**
     * The config colour for the item's selection state is tried first; only when the context
     * exists and that colour resolves is it applied to primary and secondary text with an early
     * return, which leaves the compound-button colour and typeface unchanged.
     */
    fun bindTextColors(
        stripView: DualImageCheckableStrip,
        item: ZMenuItem,
        colorConfig: CustomisationBottomSheetColorConfig.GroupColorConfig.ItemColorConfig?
    ) {
        val context = itemView.context
        if (context != null) {
            val colorData = if (item.getIsSelected()) colorConfig?.activeTextColor else colorConfig?.inactiveTextColor
            val textColor = resolveColorData(context, colorData)
            if (textColor != null) {
                stripView.setPrimaryTextColor(textColor)
                stripView.setSecondaryTextColor(textColor)
                return
            }
        }
        // Fall back to the theme's primary text color
        val isSelected = item.getIsSelected()
        stripView.setPrimaryTextColor(ResourceHelper.getStyledColor(android.R.attr.textColorPrimary))
        stripView.setSecondaryTextColor(ResourceHelper.getStyledColor(android.R.attr.textColorPrimary))
        stripView.setCompoundButtonTextColor(ResourceHelper.getStyledColor(android.R.attr.textColorPrimary))
        // The typeface argument is 1 only when the item is both selected and visible.
        stripView.setTextViewTypeFace(if (isSelected && item.getIsVisible()) 1 else 0)
    }

    /**
     * Applies styling that does not depend on selection: both text appearances, base spacing on
     * the secondary text, the item name, the control colour and a centred layout.
     */
    fun bindItemText(item: ZMenuItem, stripView: DualImageCheckableStrip) {
        stripView.setCompoundTextAppearance(R.style.MenuCustomizationCheckStyle)
        stripView.setSecondaryTextAppearance(R.style.MenuCustomizationCheckStyle)

        // The padding side flips with reverseLayout, start when reversed and end otherwise.
        if (stripView.reverseLayout) {
            stripView.setSecondaryPaddingRelative(start = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base))
        } else {
            stripView.setSecondaryPaddingRelative(end = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base))
        }

        stripView.setPrimaryText(item.name)
        stripView.setControlColor(ResourceHelper.getColor(R.color.sushi_red_400))
        stripView.centerLayout()
    }

    /**
     * Returns whether a subtitle is shown. The offer's displayOnlyTitle takes priority over
     * subtitle1Data, and an empty result centres the strip instead of aligning it to the top.
     */
    fun bindOfferSubtitle(item: ZMenuItem, stripView: DualImageCheckableStrip): Boolean {
        val offerData = item.offerData
        val stripSubtitleText = offerData?.displayOnlyTitle?.text ?: item.displayPriceEntities?.subtitle1Data?.text ?: ""

        // This flag follows subtitle1Data alone, so it is set even when the offer title is the
        // text actually shown.
        stripView.shouldIgnoreCustomFontInSubtitle = !item.displayPriceEntities?.subtitle1Data?.text.isNullOrEmpty()
        val isVisible = item.getIsVisible()
        // Missing disabled text becomes an empty string, passed together with the item's
        // visibility flag.
        stripView.setPrimaryWithDetails(item.disabledText?.text ?: "", stripSubtitleText, isVisible)
        return if (stripSubtitleText.isEmpty()) {
            stripView.centerLayout()
            false
        } else {
            stripView.alignTopWithSpacing(R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_base)
            true
        }
    }
}
