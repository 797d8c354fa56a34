/*
 * Rewrites the product page's adapter items in place, using the cart contents, the product image
 * URLs, the selected variant and the attribute groups. The constructor indexes cart items by
 * product id. setAdapter then walks every adapter item once and picks a branch by item type. The
 * image gallery is rebuilt from the URL list, and cart order rows get stepper counts and slider
 * visibility. Attribute text snippets and the read-more snippet are replaced with freshly built
 * ones, and every other item is passed to CartCountUpdater. Each change is written back at the
 * same index through notifyItemChanged or setItem, so no items are inserted or removed.
 */
package com.daldelia.quickdelivery.ui.screens.pdp

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.interaction.AddSnippetsActionData
import com.calvizo.calvizoCommonsKit.models.product.ProductAttribute
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemData
import com.calvizo.calvizoCommonsKit.utils.extensions.nonEmptyOrNull
import com.daldelia.quickdelivery.base.action.blinkitaction.PdpGalleryData
import com.daldelia.quickdelivery.base.rv.updater.CartCountUpdater
import com.daldelia.quickdelivery.service.database.cart.CartItem
import com.daldelia.quickdelivery.ui.screens.pdp.models.VariantChangeModel
import com.zomato.commons.helpers.getOrNull
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterAware
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10

/**
 * Only a sliderEnabled of exactly true turns the slider on; the default false and a null value
 * both leave it off.
 */
class PdpAdapterDecorator(
    private val cartItems: List<CartItem>,
    private val imageUrls: List<String>? = null,
    private val productVariant: VariantChangeModel? = null,
    private val productGroups: List<ProductAttribute>? = null,
    private val sliderEnabled: Boolean? = false
) : AdapterAware {

    /**
     * Maps each product id, as a string, to its cart item; when two cart items share a product id,
     * the later one wins because the init loop overwrites the key.
     */
    private val cartItemMap: LinkedHashMap<String, CartItem> = LinkedHashMap()

    init {
        cartItems.forEach {
            cartItemMap["${it.productId}"] = it
        }
    }

    override fun setAdapter(adapter: UniversalAdapter) {
        adapter.items.forEachIndexed { index, item ->
            if (item is HorizontalRvData) {
                // Only a horizontal row whose first element is an ImageTextSnippetDataType9 is
                // treated as the image gallery; any other horizontal row, including one with a
                // null list, falls through to the cart count update.
                if (item.horizontalListItems?.let { getOrNull(0, it) } is ImageTextSnippetDataType9) {

                    val list = mutableListOf<UniversalRvData>()
                    // Builds one card per image URL, and each card's tap action carries the full
                    // URL list plus that card's index, so tapping the third of five images passes
                    // index 2; when imageUrls is null, no cards are built.
                    imageUrls?.nonEmptyOrNull()?.forEachIndexed { index1, s ->
                        list.add(
                            ImageTextSnippetDataType9(
                                ImageData(url = s, aspectRatio = 1.0f),
                                ActionItemData(
                                    actionData = PdpGalleryData(
                                        imageUrls, index1
                                    )
                                )
                            ).apply {
                                visibleCards = 1.5f
                                shouldRemoveStateListAnimator = true
                            }
                        )
                    }
                    // The old cards are replaced wholesale, so the row shows imageUrls rather than
                    // whatever the row held before, and an empty list leaves the row empty.
                    item.horizontalListItems = list
                    adapter.notifyItemChanged(index)
                } else {
                    CartCountUpdater.updateAdapterItem(adapter, index, cartItems)
                }
            } else if (item is CartOrderItemData) {
                // Matches by identification id first and falls back to the click action's
                // identifier as a string; with no matching cart entry, the stepper count is left
                // as it was.
                cartItemMap[item.identificationData?.id ?: "${
                    item.clickAction?.actionIdentifier
                }"]?.let {
                    // A cart entry with a null quantity shows 0.
                    item.stepperData?.count = it.quantity ?: 0
                }
                // The slider shows only when sliderEnabled is true and this row's item id equals
                // the selected variant's product id.
                item.showSliderVisible = sliderEnabled == true &&
                        item.orderItem.item_id == productVariant?.variantProductId
                adapter.notifyItemChanged(index)
            } else if (item is V2ImageTextSnippetDataType10) {
                val titleText = (item as? V2ImageTextSnippetDataType10)?.titleData?.text
                // Searches every group's attributes and takes the first one whose title equals
                // this snippet's title text; with no match, the snippet is left untouched.
                val product = productGroups?.mapNotNull {
                    it.attributes?.find { attribute ->
                        attribute?.title == titleText
                    }
                }?.firstOrNull()

                if (product != null) {
                    // Rebuilds the snippet with the attribute title as the heading and its value
                    // as the body, allowing up to 20 lines for long values.
                    adapter.setItem(
                        position = index,
                        item = V2ImageTextSnippetDataType10(
                            TextData(
                                text = product.title,
                                color = ColorData(type = "black", tint = "900"),
                                font = TextSizeData("medium", "400")
                            ),
                            TextData(
                                text = product.value,
                                color = ColorData(type = "grey", tint = "500"),
                                font = TextSizeData("medium", "200"),
                                maxLines = 20
                            ),
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            LayoutConfigData(
                                paddingEnd = R.dimen.sushi_spacing_mini
                            ),
                            LayoutConfigData(
                                paddingTop = R.dimen.sushi_spacing_micro,
                                paddingBottom = R.dimen.sushi_spacing_micro,
                                marginStart = R.dimen.sushi_spacing_mini
                            ),
                            null
                        ).apply {
                            // Tagged with the same session uuid that the read-more action below
                            // uses as its snippetId.
                            identificationData = IdentificationData(PdpViewModel.sessionUuid, null)
                        }
                    )
                }
            } else if (item is CrystalSnippetDataType2) {

                // Flattens all non-null attributes from every group, in group order; a group with
                // a null attribute list contributes nothing.
                val filOnly = productGroups?.flatMap { it.attributes?.filterNotNull() ?: emptyList() } ?: emptyList()

                // Replaces the item with a read-more header whose click adds snippets built from
                // only the first flattened attribute; when there are no attributes, take(1) passes
                // an empty list.
                adapter.setItem(
                    position = index,
                    item = CrystalSnippetDataType2(
                        headerData = TextData(
                            text = ResourceHelper.getString(R.string.read_more),
                            color = ColorData(type = "theme", tint = "500"),
                            font = TextSizeData("medium", "300"),
                            prefixIcon = IconData(
                                code = "e821"
                            )
                        ),
                        clickAction = ActionItemData(
                            actionType = "add_snippets",
                            actionData = AddSnippetsActionData(
                                snippetId = PdpViewModel.sessionUuid,
                                itemsToAdd = PdpViewModel.buildAttributeSnippets(filOnly.take(1))
                            )
                        )
                    )
                )
            } else {
                // Every remaining item type has its cart count refreshed from the raw cart list.
                CartCountUpdater.updateAdapterItem(adapter, index, cartItems)
            }
        }
    }
}
