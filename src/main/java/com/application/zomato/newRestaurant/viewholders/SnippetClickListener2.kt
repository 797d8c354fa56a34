/*
 * Routes one click to one of fourteen handlers, chosen by the caseId fixed at construction. The
 * untyped host, clickData and extraData fields are cast inside each branch to the view, data or
 * listener that branch expects, so the caller must pass the types matching the caseId it picks. A
 * branch typically forwards the click to the host's interaction callback and reports a click to
 * the shared tracking provider. Some branches send the callback before tracking and others after
 * it.
 */
package com.application.zomato.newRestaurant.viewholders

import android.os.Bundle
import android.view.View
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ActionCardItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippet
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetBody
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionView
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetType2View
import com.library.zomato.ordering.data.ResDiningDetailRendererData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ViewFinder
import com.library.zomato.ordering.views.ActionItemListener
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.android.aerobar.AeroBarListener
import com.zomato.ui.android.aerobar.AeroBarTracker
import com.zomato.ui.android.aerobar.AeroBarView3
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6View
import com.zomato.ui.lib.organisms.snippets.crystal.type6.IconDataWithHighlight
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4

// Click listener shared by several snippets; caseId selects which click behaviour runs.
class SnippetClickListener2(val host: Any?, val caseId: Int, val clickData: Any?, val extraData: Any?) : View.OnClickListener {

  /**
   * Lets callers pass the arguments in a different order, with clickData typed as ActionItemData?,
   * and forwards them in the primary constructor's order.
   */
  constructor(host: Any?, extraData: Any?, clickData: ActionItemData?, caseId: Int) : this(host, caseId, clickData, extraData)

  override fun onClick(v: View?) {
    // Each branch uses unchecked `as` casts, so a caseId paired with payloads of the wrong types
    // throws ClassCastException when the click happens, not when the listener is built.
    when (caseId) {
      0 -> {
        val actionItemData = clickData as ActionItemData
        val resDiningDetailRendererData = extraData as ResDiningDetailRendererData
        (host as DiningDetailsView).interaction?.onActionItemClicked(actionItemData, false)
        UIKitDataTrackerProviderImpl.trackAll(resDiningDetailRendererData.restaurantDiningDetailsData.button, "tap", null, null, null)
      }

      1 -> {
        // The safe cast turns a host of any other type into null, which the enabled check below
        // then treats as disabled.
        val actionData = this.host as? BaseAdditionalActionCardData
        val rvh = this.clickData as ActionCardViewHolder
        val rendererData = this.extraData as ActionCardItemRendererData
        // Returns early both for a disabled card and for a null or mistyped host, so onCardAction
        // only ever sees an enabled action.
        if (actionData?.isEnabled() != true) {
          return
        }

        val bundle = Bundle().apply {
          putBoolean("IS_BOTTOM_SHEET_MODE", true)
          putBoolean("enable_pull_collapse", false)
          // The clicked view must be non-null here, because its on-screen rect is taken through
          // `v!!`.
          putParcelable("expand_from_rect", ViewFinder.getViewRect(v!!))
        }
        rvh.restaurantInteraction.onCardAction(
            actionData?.getType(),
            bundle,
            actionData,
            rendererData.itemTypeIdentifier,
            rendererData.actionCardData?.clickAction,
            rendererData.actionCardData
        )
      }

      2 -> {
        val goldRefundInfoSnippetBody = host as GoldRefundInfoSnippetBody
        val goldRefundInfoSnippet = extraData as GoldRefundInfoSnippet
        val actionItemData = clickData as ActionItemData

        // In this branch tracking runs before the item is dispatched to the snippet's interaction.
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(goldRefundInfoSnippetBody.button as? AtomicTrackingInteraction)
        goldRefundInfoSnippet.interaction?.onActionItemSelected(actionItemData)
      }

      3 -> {
        val cartDeliveryInstructionView = host as CartDeliveryInstructionView
        val cartDeliveryInstructionData = clickData as CartDeliveryInstructionData
        val buttonData = extraData as ButtonData
        cartDeliveryInstructionView.interaction?.onCartDeliveryInstructionButtonClicked(cartDeliveryInstructionData, buttonData.clickAction)
        // Runs right after the callback, so it sees whatever state the callback left on the view.
        cartDeliveryInstructionView.checkBottomItemCount()

        // Tracking is skipped only when the button itself opts out through disableClickTracking().
        if (!buttonData.disableClickTracking()) {
          com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(buttonData)
        }
      }

      4 -> {
        val buttonData = host as ButtonData
        val myCoolView = clickData as CrystalSnippetType2View
        val myCoolData = extraData as CrystalSnippetDataType2

        // Unlike branch 3, the click is tracked before the first-button callback fires.
        if (!buttonData.disableClickTracking()) {
          com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(buttonData)
        }
        myCoolView.interaction?.onCrystalSnippetType2FirstButtonClicked(myCoolData)
      }

      5 -> {
        // The host may be null; the action is then skipped, but the button click is still tracked.
        val actionItemListener = host as ActionItemListener?
        val item = clickData as ActionItemData
        val buttonData = extraData as ButtonData

        actionItemListener?.onAction(item)
        // This branch tracks unconditionally and does not consult disableClickTracking().
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(buttonData)
      }

      6 -> {
        val buttonData = host as ButtonData
        val genericBottomSheet = extraData as GenericBottomSheet
        val actionItemData = clickData as ActionItemData

        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(buttonData)

        // The primary action is handled first, then each secondary action in list order, all
        // through the same bottom sheet.
        genericBottomSheet.handleClickAction(actionItemData)
        val secondaryClickActions = buttonData.secondaryClickActions

        // A null or empty secondary list skips the loop, so only the primary action runs.
        if (!ListUtils.isCollectionEmpty(secondaryClickActions)) {
          secondaryClickActions?.forEach {
            genericBottomSheet.handleClickAction(it)
          }
        }
      }

      7 -> {
        val aeroBarView = host as AeroBarView3
        val item = clickData as AeroBarData
        val listener = extraData as AeroBarListener?

        val shouldReturn = aeroBarView.multiCardAeroBarParentChildInteraction?.onRightAction(item) ?: false
        // Example: with no parent-child interaction and a non-null listener, the calls are
        // onCrossClicked, then AeroBarTracker.trackClick(item, "cta1"), then
        // trackRightActionClick. A null listener does nothing.
        if (!shouldReturn && listener != null) {
          listener.onCrossClicked(item)
          aeroBarView.multiCardAeroBarParentChildInteraction?.let {
            // When the parent-child interaction exists, it receives the link action in place of
            // the direct tracker call.
            it.onLinkAction(item, "cta1")
          } ?: run {
            AeroBarTracker.trackClick(item, "cta1")
          }
          AeroBarTracker.trackRightActionClick(item)
        }
      }

      8 -> {
        val myCoolView = host as CrystalSnippetType1
        val myCoolData = clickData as CrystalSnippetDataType1
        val buttonData = extraData as ButtonData

        // The right-button callback runs before tracking, and tracking honours the button's
        // opt-out.
        myCoolView.interaction?.onRightButtonClicked(myCoolData)

        if (!buttonData.disableClickTracking()) {
          com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(buttonData)
        }
      }

      9 -> {
        val crystalSnippetType6View = host as CrystalSnippetType6View
        val iconDataWithHighlight = clickData as IconDataWithHighlight
        // Snippet data is nullable here and is passed through to onSnippetAction unchanged.
        val crystalSnippetDataType6 = extraData as CrystalSnippetDataType6?
        crystalSnippetType6View.interaction?.onSnippetAction(iconDataWithHighlight.iconData?.clickAction, crystalSnippetDataType6)
        // The `!= true` test also passes when iconData is null, so only an explicit opt-out
        // suppresses tracking.
        if (iconDataWithHighlight.iconData?.disableClickTracking() != true) {
          com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(iconDataWithHighlight.iconData)
        }
      }

      10 -> {
        val crystalSnippetType1Kit2 = host as CrystalSnippetV2Type1
        val iconData = clickData as IconData
        val crystalSnippetDataType1 = extraData as CrystalSnippetDataType1

        val interaction2 = crystalSnippetType1Kit2.interaction
        // The icon's own clickAction is dispatched together with the snippet data it belongs to.
        interaction2?.onActionItemClicked(iconData.clickAction, crystalSnippetDataType1)

        if (!iconData.disableClickTracking()) {
          com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(iconData)
        }
      }

      11 -> {
        val crystalSnippetView = host as CrystalSnippetView
        val crystalSnippetType2Data = clickData as CrystalSnippetDataType2
        val buttonData = extraData as ButtonData

        // The bottom-container callback receives the snippet data, while tracking uses the
        // separately passed button.
        crystalSnippetView.interaction?.onBottomContainerClicked(crystalSnippetType2Data)

        if (!buttonData.disableClickTracking()) {
          com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(buttonData)
        }
      }

      12 -> {
        val zCarouselGalleryRvData = host as ZCarouselGalleryRvData
        val carouselGalleryView = extraData as CarouselGalleryView
        val actionItemData = clickData as ActionItemData

        // The flag is set before the listener is notified, so the listener already sees
        // auto-scroll enabled.
        zCarouselGalleryRvData.shouldAutoScroll = true
        // get() may yield null, in which case the close-icon click is not reported to anyone.
        val listener = carouselGalleryView.interaction?.get()
        listener?.onCarouselCloseIconClicked(actionItemData, zCarouselGalleryRvData)
      }

      else -> {
        // Every caseId outside 0 through 12, negative values included, falls through to this
        // restaurant-card bottom-button handler.
        val buttonData = host as ButtonData
        val restaurantCard = extraData as ZV2RestaurantCardType4
        val actionItemData = clickData as ActionItemData?

        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(buttonData)
        // The click is tracked first; actionItemData may be null and is forwarded as is.
        restaurantCard.interaction?.onBottomButtonClicked(actionItemData)
      }
    }
  }
}
