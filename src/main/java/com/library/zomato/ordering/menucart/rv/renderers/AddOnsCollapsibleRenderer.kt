/*
 * Renders the collapsible "see more / see less" row for add-ons inside a RecyclerView.
 * createViewHolder inflates the row and hands it the shared listener. bindView stores the data on
 * the holder, which later steps read back, then sets the toggle label and icon from the expanded
 * state. It also builds a capped stack of thumbnails from the remaining items, anchors the button
 * beside the stack or to the parent, applies background and spacing, and fires a visibility
 * callback at most once per item.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.ClickDispatcher
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.customisation.StackedImageData
import com.library.zomato.ordering.menucart.rv.viewholders.AddOnsCollapsibleViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.replacePlaceholders
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * The interaction listener is passed into every view holder this renderer creates.
 */
class AddOnsCollapsibleRenderer(
    var interaction: AddOnsCollapsibleViewHolder.AddOnsCollapsibleListener
) : ScalableViewRenderer<AddOnsCollapsibleData, AddOnsCollapsibleViewHolder>(AddOnsCollapsibleData::class.java) {

    override fun bindView(item: AddOnsCollapsibleData,
                          viewHolder: AddOnsCollapsibleViewHolder?) {

        super.bindView(item, viewHolder)
        viewHolder?.apply {
            // This must run first, because the image-building and tracking steps below read
            // addOnsData from the holder rather than from item.
            addOnsData = item

            // When collapsed, the server label's "count" placeholder gets remainingItemsCount;
            // with 4 remaining items, "4" is substituted. A missing label yields an empty string.
            val collapseTitle = if(item.isExpanded) {
                ResourceHelper.getString(R.string.see_less)
            } else {
                val title = item.collapseData?.collapseLabel?.text ?: ""
                replacePlaceholders(title, mapOf("count" to item.remainingItemsCount.toString()))
            }

            val collapseIcon = if(item.isExpanded) {
                IconData("e824")
            } else {
                IconData("e821")
            }

            // Each collapseLabel field falls back on its own, so a server suffixIcon replaces the
            // state-based icon and then stays the same when the row toggles.
            collapsibleButton?.bindTextDataWithDefaults(ZTextData.create(
                25,
                TextData(
                    text = collapseTitle,
                    font = item.collapseData?.collapseLabel?.font ?: TextSizeData("regular", "300"),
                    color = item.collapseData?.collapseLabel?.color
                        ?: ColorData("red", "500"),
                    suffixIcon = item.collapseData?.collapseLabel?.suffixIcon ?: collapseIcon
                )))

            itemView.setOnClickListener(ClickDispatcher(this, 28, item))

            val images = ArrayList<ImageData>()
            // Stays true only while every menu item among the remaining ones is disabled
            var allDisabled = true
            val remainingItems = addOnsData?.remainingItems
            remainingItems?.forEach {
                // Only the first media entry of type "image" is used, and only if its mediaData is
                // an ImageData.
                val imageData = (it as? MenuItemData)?.media
                    ?.firstOrNull { media -> media.type == "image" }
                    ?.mediaData as? ImageData
                // An item counts as disabled when its stepper has disabledText. Entries that are
                // not MenuItemData never clear allDisabled.
                val isDisabled = (it as? MenuItemData)?.stepper?.disabledText != null
                if (!isDisabled && it is MenuItemData) {
                    allDisabled = false
                }
                // The cap defaults to 3. With five remaining items that have images, only the
                // first three in list order are added, but all five still count toward
                // allDisabled.
                if (images.size < (addOnsData?.imagesConfig?.imageCount ?: 3) && imageData != null) {
                    images.add(createImageData(imageData.url, isDisabled))
                }
            }
            // The fallback image is drawn disabled only if no enabled menu item was found, which
            // includes a null or empty remainingItems.
            if(images.isNullOrEmpty()) {
                val defaultImageUrl = addOnsData?.imagesConfig?.defaultImageUrl
                if (defaultImageUrl != null) {
                    images.add(createImageData(addOnsData?.imagesConfig?.defaultImageUrl!!, allDisabled))
                }
            }

            // With no images, the stack is hidden and the button is pinned to the parent start. In
            // ConstraintLayout, -1 is UNSET and 0 is the parent id.
            if (images.isNullOrEmpty()) {
                stackedImages?.visibility = View.GONE
                (collapsibleButton?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    startToEnd = -1
                    startToStart = 0
                    endToEnd = -1
                }
            } else {
                stackedImages?.visibility = View.VISIBLE
                stackedImages?.maxImageCount = addOnsData?.imagesConfig?.imageCount ?: 3
                stackedImages?.imageStrokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                stackedImages?.imageStrokeColor = ResourceHelper.getColor(R.color.sushi_white)
                // A negative gap makes neighbouring thumbnails overlap by the base spacing, with a
                // white stroke separating them.
                stackedImages?.imageBetweenSpacing = -ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                stackedImages?.setData(StackedImageData(images))
                (collapsibleButton?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    startToEnd = stackedImages?.id ?: -1
                    startToStart = -1
                    endToEnd = 0
                }

            }

            // A missing or unresolvable bgColor falls back to transparent.
            rootLayout?.setBackgroundColor(
                itemView.context.resolveColorData(addOnsData?.bgColor)
                    ?: ResourceHelper.getColor(R.color.color_transparent)
            )

            setPaddingFromData(rootLayout, addOnsData?.layoutConfigData)
            setMarginsFromData(rootLayout, addOnsData?.layoutConfigData)
        }

        // Reports the add-ons as visible only once per item
        if(item.isTracked.not()) {
            viewHolder?.addOnsData?.let {
                // Listing rows report with a null group. Other rows need a valid index and a group
                // in zMenuItem whose id matches groupId.
                if(it.addOnsCollapsibleDataType.equals("for_menu_item_listing", true)) {
                    viewHolder.listener.onAddOnsVisible(null, it.index, it)
                } else {
                    val group =  it.zMenuItem?.groups?.firstOrNull { menuGroup -> menuGroup.id == it.groupId }
                    if(it.index != RecyclerView.NO_POSITION && group != null) {
                        viewHolder.listener.onAddOnsVisible(group, it.index, it)
                    }
                }
            }
            item.isTracked = true
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): AddOnsCollapsibleViewHolder {
        return AddOnsCollapsibleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_add_ons_collapsible_button, parent, false),
            interaction
        )
    }

    /**
     * Only delegates to the base class, so payload rebinds do not rerun the binding above.
     */
    override fun rebindView(item: AddOnsCollapsibleData,
                            viewHolder: AddOnsCollapsibleViewHolder?,
                            payloads: MutableList<Any>) {
        super.rebindView(item, viewHolder, payloads)
    }
}
