/*
 * Builds the starting list of snippet renderers for a quick-delivery recycler adapter.
 * buildDefaultRenderers creates every renderer fresh on each call. It passes the one interaction
 * provider it receives to each renderer whose constructor takes an argument, so all of those
 * renderers report to the same object. The result is typed ArrayList<Any>, so nothing here checks
 * that an entry is a renderer; the caller decides how to treat the entries. The object keeps no
 * state between calls, and the order of calls does not matter.
 */
package com.calvizo.calvizoCommonsKit.base.rv

import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.customviews.carousel.CarouselGalleryRenderer
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlayViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.RefundTimelineRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2Renderer
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.PrintIntroductionViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.printPreview.PrintPreviewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.ridertip.RiderTipSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.separator.SeparatorRenderer2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.Type6Renderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCancellationPolicy.CancellationPolicyRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.renderers.CartBillItemRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFeatureDescription.FeatureDescriptionViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeNonServiceable.NonServiceableViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.OOSTabViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeProductTagContainer.ProductTagContainerRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTotalSavings.TotalSavingsRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeZigZagView.ZigZagViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.AspirationCardRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.ButtonAndIconRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextFooterRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typegridcategorycard.ImageTextTypeGridCategoryCardRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextHeaderRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ImageTextSnippetDataTypeProductCardRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.TypePromiseTimeRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typesmallproductcard.SmallProductCardViewRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.walletTransaction.WalletTransactionRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.watermark.WatermarkSnippetRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.OrderHistorySnippetType2ViewRenderer

/**
 * Registry of the snippet renderers the quick-delivery screens use. Every renderer that takes a
 * listener gets the screen's interaction provider (usually its view model); the rest take none.
 * The list is new on each call, so an adapter may add its own renderers to it.
 */
object SnippetRendererFactory {

    /**
     * Returns 43 renderers: the first 31 take viewModel and the last 12 take no argument. Nothing
     * is cached, so two calls give two lists with distinct renderer instances and no renderer is
     * shared between adapters. Adding a snippet type means adding one line here, in the group that
     * matches its constructor.
     */
    fun buildDefaultRenderers(viewModel: BaseCalvizoSnippetInteractionProvider): ArrayList<Any> {
        // The element type Any lets renderer classes with unrelated types share one list, but it
        // also means the compiler accepts any object added here, renderer or not.
        val renderers = ArrayList<Any>()
        // This starts the provider group. Each constructor from here through
        // OrderHistorySnippetType2ViewRenderer receives the same viewModel reference, not a copy
        // per renderer.
        renderers.add(ImageTextHeaderRenderer(viewModel))
        renderers.add(ImageTextFooterRenderer(viewModel))
        renderers.add(TextSnippetViewRenderer(viewModel))
        renderers.add(PrintIntroductionViewRenderer(viewModel))
        renderers.add(ImageTextTypeGridCategoryCardRenderer(viewModel))
        renderers.add(CartTipSnippetRenderer(viewModel))
        renderers.add(CartPromoStripRenderer(viewModel))
        renderers.add(CreditsStripViewRenderer(viewModel))
        renderers.add(CartBillItemRenderer(viewModel))
        renderers.add(ButtonAndIconRenderer(viewModel))
        renderers.add(PromoInputRenderer(viewModel))
        renderers.add(RefundTimelineRenderer(viewModel))
        renderers.add(TimelineType2Renderer(viewModel))
        renderers.add(TypePromiseTimeRenderer(viewModel))
        renderers.add(ImageTextSnippetDataTypeProductCardRenderer(viewModel))
        renderers.add(SmallProductCardViewRenderer(viewModel))
        renderers.add(AspirationCardRenderer(viewModel))
        renderers.add(QdSearchBarRenderer(viewModel))
        renderers.add(CartOrderItemRenderer(viewModel))
        renderers.add(PromoCardRenderer(viewModel))
        renderers.add(CartDeliveryInstructionRenderer(viewModel))
        renderers.add(RiderTipSnippetRenderer(viewModel))
        renderers.add(InstructionListSnippetRenderer(viewModel))
        renderers.add(UploadFileViewRenderer(viewModel))
        renderers.add(PrintPreviewRenderer(viewModel))
        renderers.add(PrintSettingRenderer(viewModel))
        renderers.add(CancelOrderTimerRenderer(viewModel))
        renderers.add(CarouselGalleryRenderer(viewModel))
        renderers.add(Type6Renderer(viewModel))
        renderers.add(OOSTabViewRenderer(viewModel))
        // This renderer comes from the shared UI library package rather than this module's snippet
        // packages. It still takes the same provider, and it is the last entry of the provider
        // group.
        renderers.add(OrderHistorySnippetType2ViewRenderer(viewModel))
        // This starts the no-argument group of 12 renderers. None of them is given viewModel by
        // this function, so any listener they need is not supplied here.
        renderers.add(SeparatorRenderer2())
        renderers.add(LoadingErrorOverlayViewRenderer())
        renderers.add(FaqCardViewRenderer())
        renderers.add(CartShipmentViewRenderer())
        renderers.add(CancellationPolicyRenderer())
        renderers.add(FeatureDescriptionViewRenderer())
        renderers.add(WalletTransactionRenderer())
        renderers.add(WatermarkSnippetRenderer())
        renderers.add(ZigZagViewRenderer())
        renderers.add(TotalSavingsRenderer())
        renderers.add(NonServiceableViewRenderer())
        renderers.add(ProductTagContainerRenderer())
        // The caller gets sole ownership of a new list and may append, remove or reorder entries
        // without affecting lists returned by other calls.
        return renderers
    }
}
