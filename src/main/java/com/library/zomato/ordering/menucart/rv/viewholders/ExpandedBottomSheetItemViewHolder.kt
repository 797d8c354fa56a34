/*
 * Holds the child views of one row in an expanded bottom-sheet menu item list and styles the row
 * once, at creation. The constructor looks up each child view a single time. The init block then
 * gives the whole row a white rounded background and rounds the bottom of its image. Filling the
 * views with item data happens outside this class, through these public fields and itemData.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithImageExpandedBottomSheet
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.lib.snippets.ZImageTagView

class ExpandedBottomSheetItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val vegNonVegIcon = itemView.findViewById<ZImageTagView>(R.id.veg_non_veg_icon)
    val dishName = itemView.findViewById<ZTextView>(R.id.dish_name)
    val dishFinalPrice = itemView.findViewById<ZTextView>(R.id.dish_final_price)
    val dishOriginalPrice = itemView.findViewById<ZTextView>(R.id.dish_original_price)
    val itemInfo = itemView.findViewById<ZTextView>(R.id.item_info)
    val imageView = itemView.findViewById<ZRoundedImageView>(R.id.image_view)
    /**
     * Starts as null, and nothing in this class reads or sets it, so it holds whatever the owner
     * last assigned.
     */
    var itemData: MenuItemDataWithImageExpandedBottomSheet? = null

    init {
        // Colour and radius are resolved from resources once per holder, so a recycled holder
        // keeps the same styling on every bind.
        val bgColor = ResourceHelper.getColor(R.color.sushi_white)
        setSolidBackgroundWithRadius(
            ResourceHelper.getDimension(R.dimen.dimen_16),
            bgColor,
            itemView)

        // Only the image's bottom corners are rounded, with the base spacing dimension as the
        // radius.
        setBottomRoundOutline(imageView,
            ResourceHelper.getDimension(R.dimen.sushi_spacing_base)
        )
    }
}
