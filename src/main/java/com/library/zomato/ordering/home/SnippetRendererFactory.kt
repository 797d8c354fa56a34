/*
 * Builds the list of view renderers for a universal adapter. It adds a fixed set of home renderers
 * and appends two menu promo renderers to the tab data list. It then adds whatever the library's
 * createExtendedRenderers returns for the same provider and options. Every renderer made here
 * shares the one snippetInteractionProvider.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV2Renderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV3Renderer2
import com.library.zomato.ordering.offerwall.view.PromoSnippetType2Renderer
import com.library.zomato.ordering.offerwall.view.promoview3.PromoSnippetRenderer
import com.library.zomato.ordering.searchv14.renderers.ResSeparatorRenderer
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.TransactionItemRenderer
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.ActionButtonRenderer
import com.zomato.ui.android.shimmer.ShimmerCardRenderer
import com.zomato.ui.android.shimmer.ShimmerSnippetV2Renderer
import com.zomato.ui.lib.organisms.snippets.crystal.generic.RiderTipSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.utils.SnippetRendererFactory as SnippetRendererUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.SeparatorRenderer2
import com.zomato.ui.lib.utils.rv.viewrenderer.base.BaseHorizontalListSnapVR

object SnippetRendererFactory {

    fun createSnippetRenderers(
        snippetInteractionProvider: BaseSnippetInteractionProvider,
        adapter: List<Any>? = null,
        _tabData: ArrayList<Any>? = null,
        selectedItemCache: BaseHorizontalListSnapVR.SnapPositionListener? = null,
        horizontalLoaderRenderer: HomeListFragment.HorizontalLoaderRenderer? = null,
        isOrderHistoryContainerTouchDownEnabled: Boolean? = false,
        performHapticFeedbackOnClick: Boolean? = false,
        fragmentLifecycleOwner: androidx.lifecycle.LifecycleOwner? = null,
    ): ArrayList<ScalableViewRenderer<out UniversalRvData, *>?> {
        val renderers = ArrayList<ScalableViewRenderer<out UniversalRvData, *>?>()

        // When the caller passes a tab data list, the two promo renderers below are added to that
        // same list. Repeated calls with one list add them again each time.
        val tabData = _tabData ?: ArrayList<Any>()

        tabData.add(MenuPromoV2Renderer(snippetInteractionProvider))
        tabData.add(MenuPromoV3Renderer2(snippetInteractionProvider))
        // Ten renderers are added directly, in this order, before the extended ones. The
        // MenuPromoV2Renderer here gets a second argument of 0, unlike the one added to tabData.
        renderers.add(ShimmerSnippetV2Renderer())

        renderers.add(RiderTipSnippetViewRenderer(snippetInteractionProvider))
        renderers.add(SeparatorRenderer2())
        renderers.add(MenuPromoV2Renderer(snippetInteractionProvider, 0))
        renderers.add(PromoSnippetType2Renderer(snippetInteractionProvider))
        renderers.add(PromoSnippetRenderer(snippetInteractionProvider))
        renderers.add(ShimmerCardRenderer(snippetInteractionProvider))
        renderers.add(ActionButtonRenderer(snippetInteractionProvider))
        renderers.add(ResSeparatorRenderer())
        renderers.add(TransactionItemRenderer(snippetInteractionProvider))

        // The extended renderers receive tabData after the promo additions and get the other
        // arguments unchanged. Their result is cast to the renderer list type and appended after
        // the ten direct renderers.
        renderers.addAll(
            SnippetRendererUtils.createExtendedRenderers(
                snippetInteractionProvider,
                adapter,
                tabData,
                selectedItemCache,
                horizontalLoaderRenderer,
                isOrderHistoryContainerTouchDownEnabled,
                performHapticFeedbackOnClick,
                fragmentLifecycleOwner
            ) as List<ScalableViewRenderer<out UniversalRvData, *>?>
        )
        return renderers
    }
}
