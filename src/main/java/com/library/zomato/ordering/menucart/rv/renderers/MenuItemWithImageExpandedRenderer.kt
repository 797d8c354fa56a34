/*
 * Binds an expanded menu item inside a bottom sheet. The item is stored on the holder first, and
 * each view then reads its values back through holder.itemData. It sets the type tag icon, name,
 * price pair, description and image, and hasFreebieMovReached chooses the price layout. Every
 * holder access is null-safe, so a missing holder or view is skipped rather than throwing.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.location.LocationHelpers
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithImageExpandedBottomSheet
import com.library.zomato.ordering.menucart.rv.viewholders.ExpandedBottomSheetItemViewHolder
import com.zomato.ui.atomiclib.data.ZImageTagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class MenuItemWithImageExpandedRenderer :
    ScalableViewRenderer<MenuItemDataWithImageExpandedBottomSheet, ExpandedBottomSheetItemViewHolder>(
        MenuItemDataWithImageExpandedBottomSheet::class.java) {

    override fun bindView(item: MenuItemDataWithImageExpandedBottomSheet, holder: ExpandedBottomSheetItemViewHolder?) {
        super.bindView(item, holder)

        holder?.itemData = item

        // The icon is sized square from the dimen_16 resource for both width and height, and its
        // image comes from primarySlugTagData.
        holder?.vegNonVegIcon?.run {
            val padding = LocationHelpers.getDimensionFromView(holder.itemView, "itemView.context", R.dimen.dimen_16)

            val imageData = holder.itemData?.primarySlugTagData?.imageData

            this.bindImageTagData(ZImageTagData(imageData = imageData),
                width = padding,
                height = padding
            )
            holder.vegNonVegIcon?.setVisibility(View.VISIBLE)
        } ?: run {
            holder?.vegNonVegIcon?.setVisibility(View.GONE)
        }

        // Name, prices and description each go through ZTextData.create with a fixed first
        // argument and a color resource.
        holder?.dishName?.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                34,
                textData = TextData(holder.itemData?.name),
                textColorId = R.color.black
            )
        )

        // When hasFreebieMovReached is true, discountPrice shows in blue and the regular price is
        // drawn grey and struck through. A false or null value shows only the regular price, in
        // black.
        if (holder?.itemData?.hasFreebieMovReached == true) {
            holder.dishFinalPrice?.setVisibility(View.VISIBLE)
            holder.dishFinalPrice?.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    43,
                    textData = TextData(holder.itemData?.discountPrice),
                    textColorId = R.color.sushi_blue_500
                )
            )
            // toInt truncates rather than rounds, so a price of 249.75 with currency ₹ prints as
            // ₹249.
            holder.dishOriginalPrice?.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    13,
                    textData = TextData("${holder.itemData?.currency}${holder.itemData?.price?.toInt()}"),
                    textColorId = R.color.sushi_grey_600
                )
            )
            // setPaintFlags replaces the whole flag set, and the else branch resets it to 0, so a
            // recycled holder does not keep a strike-through from an earlier item.
            holder.dishOriginalPrice?.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        } else {
            // The final price is hidden here, so only one price is shown.
            holder?.dishFinalPrice?.setVisibility(View.GONE)
            holder?.dishOriginalPrice?.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    13,
                    textData = TextData("${holder.itemData?.currency}${holder.itemData?.price?.toInt()}"),
                    textColorId = R.color.black
                )
            )
            holder?.dishOriginalPrice?.setPaintFlags(0)
        }

        holder?.itemInfo?.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                22,
                textData = TextData(holder.itemData?.desc),
                textColorId = R.color.sushi_grey_600
            )
        )

        // A null imageUrl yields null ImageData, so no image data is built for items without a
        // URL.
        holder?.imageView?.loadImageAndToggleVisibilityDefault(
            holder.itemData?.imageUrl?.let {
                ImageData(it)
            },
            null
        )
    }

    /**
     * Inflates the expanded bottom sheet item layout without attaching it to the parent; this
     * holder takes no listener.
     */
    override fun createViewHolder(parent: ViewGroup): ExpandedBottomSheetItemViewHolder {
        return ExpandedBottomSheetItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_menu_item_with_image_expanded_bottom_sheet, parent, false)
        )
    }
}
