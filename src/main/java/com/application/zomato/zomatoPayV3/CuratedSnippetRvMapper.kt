/*
 * Turns one snippet response into recycler items, and only the "order_item_card_type_1" type
 * produces any, built from the cart repo passed in. For that type the repo's selected items are
 * flattened, a slug-to-tag lookup is built from the repo tags, and each flattened item becomes one
 * CartOrderItemData. Each item's checkout and additional tags are resolved and its customise flag
 * is set, and only the first and last items get rounded corners, so the list reads as one card.
 */
package com.application.zomato.zomatoPayV3

import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.ui.atomiclib.data.AtomicSizes
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Maps a snippet to rv items for `ZomatoPayV3Curator.curateSnippets`.
 *
 * This rebuilds cart items for `order_item_card_type_1` snippets.
 */
internal class CuratedSnippetRvMapper(
    private val menuCartSharedModel: MenuCartRepo?,
    private val owner: ZomatoPayV3Curator,
) : (SnippetResponseData) -> List<UniversalRvData> {
    override fun invoke(snippetResponseData: SnippetResponseData): List<UniversalRvData> {
        val cartRvItemList = mutableListOf<UniversalRvData>()
        val layoutData = snippetResponseData.layoutData
        val snippetType = layoutData?.snippetType
        // Any other snippet type, or a null layout, matches no branch, so the caller gets an empty
        // list.
        when (snippetType) {
            "order_item_card_type_1" -> {
                // With a null repo nothing is built and the empty list is returned.
                menuCartSharedModel?.let { mutableCartSharedModel ->
                    val cartData = mutableListOf<CartOrderItemData>()
                    val orderItemList = MenuCartHelper.flattenCart(mutableCartSharedModel.selectedItems)
                    // Tag data by slug; tags without a slug are skipped
                    val tagsMap = LinkedHashMap<String?, TagData?>()
                    // If two tags share a slug, the later one overwrites the earlier in the
                    // lookup.
                    mutableCartSharedModel.tags?.forEach { tag ->
                        tag.slug?.let { slug -> tagsMap[slug] = tag.tagData }
                    }

                    // The index is kept only to decide which item rounds the top and bottom
                    // corners.
                    orderItemList.forEachIndexed { index, orderItem ->
                        val menuItem = mutableCartSharedModel.menuMap[orderItem.item_id]
                        val additionalTags = mutableListOf<TagData?>()
                        // Each additional tag keeps its own title but takes its styling from the
                        // repo tag with the same slug; with no match the styling fields stay null
                        // and the size falls back to small.
                        mutableCartSharedModel.menuMap[orderItem.item_id]?.additionalTags?.forEach {
                            val additionalTagPartialData = tagsMap[it.slug]
                            val additionalTag = TagData(
                                tagText = it.title,
                                tagColorData = additionalTagPartialData?.tagColorData,
                                borderColor = additionalTagPartialData?.borderColor,
                                tagColor = additionalTagPartialData?.tagColor,
                                tagSize = additionalTagPartialData?.tagSize ?: AtomicSizes.sizeSmall,
                                gradientColorData = additionalTagPartialData?.gradientColorData,
                                alignment = additionalTagPartialData?.alignment,
                                image = additionalTagPartialData?.image,
                                cornerRadius = additionalTagPartialData?.cornerRadius,
                            ).apply { subtitle = additionalTagPartialData?.subtitle }
                            additionalTags.add(additionalTag)
                        }

                        val cartItem = CartOrderItemData(
                            orderItem = orderItem,
                            currency = mutableCartSharedModel.currency,
                            currencySuffix = mutableCartSharedModel.currencySuffix,
                            bgColor = ColorData("white", "500"),
                            tags = mutableCartSharedModel.getTags(orderItem.checkoutTags).mapNotNull { it.tagData },
                            additionalTags = additionalTags.filterNotNull(),
                            showMinus = true,
                        ).apply {
                            // Customise shows only when the item allows it on the cart and the
                            // menu item is neither a box combo nor carries combo details.
                            shouldShowCustomized = orderItem.isEnableCustomisationOnCart && !(MenuCartUIHelper.isBoxCombo(menuItem) || menuItem?.getComboDetails() != null)
                            // Example: with three items, index 0 gets the top radius, index 2 the
                            // bottom radius and index 1 neither; a single item gets both.
                            if (index == 0) {
                                topRadius = MenuCartUIHelper.extraSpacing.toFloat()
                            } else {
                                topRadius = 0f
                            }

                            if (index == orderItemList.size - 1) {
                                bottomRadius = MenuCartUIHelper.extraSpacing.toFloat()
                            } else {
                                bottomRadius = 0f
                            }
                        }
                        cartData.add(cartItem)
                    }

                    // Items are added in flattened cart order, which is the order the radii
                    // assume.
                    cartRvItemList.addAll(cartData)
                }
            }
        }
        return cartRvItemList
    }
}
