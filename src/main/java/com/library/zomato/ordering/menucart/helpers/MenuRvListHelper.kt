/*
 * Builds the renderer list shared by the menu and mini cart recycler views, and copies a previous
 * order's customisation choices onto a fresh menu item. getBaseRenderers gives dish-like rows the
 * first interaction handler and all other rows the second. It then appends the snippet renderers
 * from SnippetRendererFactory. applyPreviousOrder walks the previous order's groups and choices
 * and matches each one by id on the menu item. It recurses into each matched choice, so nested
 * customisations are restored to any depth.
 */
package com.library.zomato.ordering.menucart.helpers

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.menucart.gold.views.GoldCardRenderer
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderItem
import com.library.zomato.ordering.menucart.rv.renderers.DeliveryMenuHeaderRenderer
import com.library.zomato.ordering.menucart.rv.renderers.DishTypeTagVR
import com.library.zomato.ordering.menucart.rv.renderers.ExpandableCategoryHeaderRenderer
import com.library.zomato.ordering.menucart.rv.renderers.HeroRailSnippetRenderer
import com.library.zomato.ordering.menucart.rv.renderers.ItemsCardRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuBrandingRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuCategoryHeaderRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuExpandableHeaderRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuFilterSearchRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuHeaderRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuItemCarouselRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuItemNoImageRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuItemWithImageBottomSheetRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuRecommendedItemRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuRecommendedItemRenderer2
import com.library.zomato.ordering.menucart.rv.renderers.MenuReviewRenderer
import com.library.zomato.ordering.menucart.rv.renderers.PreviousOrderRailRenderer
import com.library.zomato.ordering.menucart.rv.renderers.QuickNavStripRenderer
import com.library.zomato.ordering.menucart.rv.renderers.RefreshMenuShimmerRenderer
import com.library.zomato.ordering.menucart.rv.renderers.RefreshMenuShimmerV2Renderer
import com.library.zomato.ordering.menucart.rv.renderers.SearchBarRenderer
import com.library.zomato.ordering.menucart.rv.renderers.SelectedLocationRenderer
import com.library.zomato.ordering.menucart.rv.renderers.SuperHitCarouselRenderer
import com.library.zomato.ordering.menucart.rv.renderers.SuperHitMenuItemRenderer
import com.library.zomato.ordering.menucart.rv.renderers.UniversalOverlayRenderer
import com.library.zomato.ordering.menucart.rv.renderers.V2QuickNavStripRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartOrderItemRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * The renderers of the menu list (and of the mini cart list, which shows the same rows), plus the
 * previous-order choices copied onto a fresh menu item.
 */
object MenuRvListHelper {

    /**
     * Item rows (dishes, recommendations, cart lines) talk to [interaction]; headers, filters,
     * promos and the server snippets (footer, rails...) to [otherInteraction]. [useViewPool] goes to
     * the plain dish row renderer.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getBaseRenderers(
        interaction: MenuRvInteractionImpl,
        otherInteraction: MenuRvInteractionImpl,
        useViewPool: Boolean
    ): ArrayList<ScalableViewRenderer<UniversalRvData, out RecyclerView.ViewHolder>?> {
        // The list is typed Any? so renderers over different row data fit in one list.
        // MenuCategoryHeaderRenderer and the two shimmer renderers take no interaction at all.
        val renderers = arrayListOf<Any?>(
            MenuItemNoImageRenderer(interaction, useViewPool),
            MenuItemCarouselRenderer(interaction),
            MenuItemWithImageBottomSheetRenderer(interaction),
            MenuRecommendedItemRenderer(interaction),
            MenuRecommendedItemRenderer2(interaction),
            SuperHitMenuItemRenderer(interaction),
            SuperHitCarouselRenderer(interaction),
            HeroRailSnippetRenderer(otherInteraction),
            CartOrderItemRenderer(interaction),
            MenuHeaderRenderer(otherInteraction),
            DeliveryMenuHeaderRenderer(otherInteraction),
            MenuCategoryHeaderRenderer(),
            ExpandableCategoryHeaderRenderer(otherInteraction),
            MenuExpandableHeaderRenderer(otherInteraction),
            MenuFilterSearchRenderer(otherInteraction),
            SearchBarRenderer(otherInteraction),
            QuickNavStripRenderer(otherInteraction),
            V2QuickNavStripRenderer(otherInteraction),
            DishTypeTagVR(otherInteraction),
            MenuBrandingRenderer(otherInteraction),
            MenuPromoRenderer(otherInteraction),
            ItemsCardRenderer(otherInteraction),
            PreviousOrderRailRenderer(otherInteraction),
            MenuReviewRenderer(otherInteraction),
            SelectedLocationRenderer(otherInteraction),
            GoldCardRenderer(otherInteraction),
            UniversalOverlayRenderer(otherInteraction),
            RefreshMenuShimmerRenderer(),
            RefreshMenuShimmerV2Renderer()
        )
        // Server-driven snippet renderers are built with otherInteraction and placed after the
        // fixed menu renderers.
        renderers.addAll(SnippetRendererFactory.createSnippetRenderers(otherInteraction))
        // Generics are erased, so this cast never checks the elements. Every entry added above
        // must therefore be a ScalableViewRenderer over UniversalRvData.
        return renderers as ArrayList<ScalableViewRenderer<UniversalRvData, out RecyclerView.ViewHolder>?>
    }

    /**
     * Selects on [dishItem] the choices of the previous order: for each group of [previousOrderItem]
     * the group with the same id, in it the items with the same ids (with their quantity, 1 when
     * none), and their own nested choices likewise. Choices no longer on the menu are skipped.
     */
    @JvmStatic
    fun applyPreviousOrder(previousOrderItem: PreviousOrderItem, dishItem: ZMenuItem) {
        // If the previous item has no groups, nothing is restored. A previous group whose id is
        // not on the dish is skipped by return@forEach, which moves on to the next group rather
        // than leaving the function.
        previousOrderItem.groups?.forEach { previousGroup ->
            val group = dishItem.groups?.firstOrNull { it.id == previousGroup.id } ?: return@forEach
            // Each previous choice is matched only inside the matched group, by id. A choice with
            // no match is ignored, and the rest of the group is left untouched.
            previousGroup.items?.forEach { previousChoice ->
                group.items?.firstOrNull { it.id == previousChoice.id }?.let { choice ->
                    choice.setIsSelected(true)
                    // A missing quantity becomes 1. For example, a previous choice with quantity
                    // null is restored as 1, and one with quantity 3 is restored as 3.
                    choice.quantity = previousChoice.quantity ?: 1
                    // The matched choice is passed in as the dish and the previous choice as the
                    // previous order, so the choice's own groups are restored the same way. The
                    // recursion stops at any previous choice that has no groups.
                    applyPreviousOrder(previousChoice, choice)
                }
            }
        }
    }
}
