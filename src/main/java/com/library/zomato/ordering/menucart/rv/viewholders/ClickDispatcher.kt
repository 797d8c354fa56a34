/*
 * Routes many screens' click handling through one OnClickListener: the integer kind picks a
 * branch, which casts the stored target to the type it expects and calls that target's listeners,
 * view model or dismiss methods. Target and kind are fixed at construction, so one instance always
 * runs the same branch and ignores the clicked view. A target whose type differs from what its
 * branch expects makes the cast throw ClassCastException. Any kind without its own branch,
 * including 10, 11, 13 and 14, reaches the else branch and is treated as a PlayPauseIconHelper.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemWithDefaults
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemBottomSectionView
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLocationViewHolder
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.BottomSheetHelperActivity
import com.library.zomato.ordering.menucart.views.CancelProgressBottomSheet
import com.library.zomato.ordering.offerwall.view.PromoCardType2View
import com.library.zomato.ordering.offerwall.view.promoview3.PromoCardType3View
import com.library.zomato.ordering.order.address.ui.AddressAdapter
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.tracking.FilterAction
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.TvShowDetailBottomSheetFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraMode
import com.zomato.android.zmediakit.video.helper.viewhelper.PlayPauseIconHelper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

/**
 * Shared click listener: [action] selects how the click is handled on [target].
 */
class ClickDispatcher(
    val target: Any,
    val action: Int
) : android.view.View.OnClickListener {
    /**
     * The clicked view v is never read; only action and target decide what happens.
     */
    override fun onClick(v: android.view.View) {
        when (this.action) {
            0 -> {
                val receiver = this.target as MenuPromoViewHolder
                // A null menuPromoData or a null listener makes the click do nothing.
                receiver.menuPromoData?.let {
                    receiver.listener?.onPromoClicked(it)
                }
            }
            1 -> {
                val receiver = this.target as PaymentErrorViewHolder
                receiver.listener?.onDismissClicked(null)
            }
            2 -> {
                val receiver = this.target as PromoViewHolder
                // The tap is tracked before the promo action runs, so it is logged even if that
                // action changes or leaves the screen.
                UIKitDataTrackerProviderImpl.trackAll(receiver.orderPromo, "tap", null, null, null)
                receiver.onPromoActionClicked()
            }
            3 -> {
                val receiver = this.target as RecommendedItemViewHolder
                receiver.recommendedItem?.let {
                    // The position comes from the item's own positionInRecommendationList field,
                    // not from the adapter.
                    receiver.listener.onMenuItemClicked(it, it.positionInRecommendationList)
                }
            }
            4 -> {
                val receiver = this.target as SavingsViewHolder
                // The same bottomButtonData is tracked and then passed on; it is null when
                // savingsData is null, and both calls still run.
                UIKitDataTrackerProviderImpl.trackAll(receiver.savingsData?.bottomButtonData, "tap", null, null, null)
                receiver.listener?.onRightButtonAction(receiver.savingsData?.bottomButtonData)
            }
            5 -> {
                val receiver = this.target as LocationViewHolder
                receiver.communicator.onLocationActionClicked()
            }
            6 -> {
                val receiver = this.target as CartItemBottomSectionView
                receiver.interaction?.onSectionAction(receiver.data)
            }
            7 -> {
                val receiver = this.target as CartLocationViewHolder
                // The inner let returns Unit, which is never null, so the elvis branch runs only
                // when clickAction or actionListener is null; for example, a container with a
                // clickAction but no listener toggles the checkbox locally.
                receiver.cartLocationData?.bottomCheckboxContainer?.clickAction?.let {
                    receiver.actionListener?.let { listener ->
                        listener.onBottomCheckBoxClick(
                            receiver.cartLocationData?.bottomCheckboxContainer
                        )
                        kotlin.Unit
                    }
                } ?: kotlin.run {
                    // Without a click action or listener the checkbox just toggles locally
                    receiver.subtitle5CheckBox.isChecked = !receiver.subtitle5CheckBox.isChecked
                    kotlin.Unit
                }
            }
            8 -> {
                val receiver = this.target as BaseCartFragment
                // The back tap is tracked with false before onBackPressed, so the event is
                // recorded before the fragment can be torn down.
                receiver.getViewModel()?.trackBackButtonTapped(false)
                receiver.activity?.onBackPressed()
            }
            9 -> {
                val receiver = this.target as BottomSheetHelperActivity
                receiver.onCloseClicked()
            }
            // Kinds 10, 11, 13 and 14 (EDV cart button, EDV review button, customisation back, quick-link
            // filter clear-all) stand in ClickDispatcherUnheldCases.kt.
            12 -> {
                val receiver = this.target as CancelProgressBottomSheet
                // The dismissed flag is set before the progress bar is reset and the sheet closes.
                receiver.dismissed = true
                receiver.progressBar?.clearAnimation()
                // Resetting to 0 after clearAnimation leaves the bar empty rather than partway
                // through its countdown.
                receiver.progressBar?.setProgress(0)
                AnalyticsTracker.logEvent("MakeOrderCancelDialog", "cancelled")
                // Tracking completion is reported before dismiss, while the sheet is still
                // attached.
                receiver.tracker?.onTrackingComplete()
                receiver.dismiss()
            }
            15 -> {
                val receiver = this.target as PromoCardType2View
                receiver.onDisplayCodeClicked()
                UIKitDataTrackerProviderImpl.trackAll(receiver.snippetData?.topContainer?.displayCode, "tap", null, null, null)
            }
            16 -> {
                val receiver = this.target as PromoCardType3View
                receiver.onDisplayCodeClicked()
                UIKitDataTrackerProviderImpl.trackAll(receiver.promoData?.topContainer?.displayCode, "tap", null, null, null)
            }
            17 -> {
                // The target is cast twice, so it must be a UserAddressesActivity; any other
                // AddressAdapterCallback makes the second cast throw.
                val receiver = this.target as AddressAdapter.AddressAdapterCallback
                (receiver as UserAddressesActivity).openAddAddress()
            }
            18 -> {
                val receiver = this.target as OrderForSomeOneActivity
                receiver.onBackPressed()
            }
            19 -> {
                val receiver = this.target as OrderScheduleSelectorFragment
                receiver.dismiss()
                (receiver.viewModel?.getSchedulingTimeResponse() as? AtomicTrackingInteraction)?.let {
                    UIKitDataTrackerProviderImpl.trackEvent(it, "page_dismiss")
                }
            }
            20 -> {
                val receiver = this.target as POCFragment
                receiver.activity?.onBackPressed()
            }
            21 -> {
                val receiver = this.target as UserPreferenceBottomSheetFragment
                // A tap while the progress bar is visible does nothing, so a second save cannot
                // start while one is shown in progress.
                if (receiver.progressBar.visibility != android.view.View.VISIBLE) {
                    val clickAction = receiver.bottomButton.currentData?.clickAction
                    // Only api_call_on_tap actions reach savePreference, together with the
                    // adapter's current items; if their actionData is not ApiCallActionData the
                    // tap is dropped.
                    if (clickAction?.actionType == "api_call_on_tap") {
                        val apiCallActionData = clickAction.actionData as? ApiCallActionData
                        if (apiCallActionData != null) {
                            receiver.viewModel?.savePreference(apiCallActionData, receiver.adapter?.items)
                        }
                    } else {
                        // Every other action type, including a null clickAction, is handed to
                        // resolveActionItemWithDefaults with the fragment's activity.
                        resolveActionItemWithDefaults(clickAction, receiver.activity)
                    }
                }
            }
            22 -> {
                val receiver = this.target as FilterV14Fragment
                receiver.trackFilterAction(FilterAction.ClearAll)
                // When canClearAll is false, null is passed to the clear-all callback; when true,
                // the filter is looked up by the selected container's modelID, falling back to
                // selectedModelId if the container or its id is null.
                val filterObjectItem = if (receiver.canClearAll()) {
                    receiver.stateManager?.filtersByModelId?.get(receiver.selectedContainer?.modelID ?: receiver.selectedModelId)
                } else {
                    null
                }
                receiver.filterConfig?.onFilterDialogClearAllClicked(filterObjectItem)
                // The dialog is dismissed after the callback whether or not a filter was found;
                // allowing state loss avoids a throw if state has already been saved.
                receiver.dismissAllowingStateLoss()
            }
            23 -> {
                val receiver = this.target as GenericBottomSheet
                // The sheet closes first, and page_dismiss is tracked only if the view model has
                // bottom sheet data.
                receiver.dismissSheet(true)
                receiver.viewModel?.getBottomSheetData?.let {
                    UIKitDataTrackerProviderImpl.trackEvent(it, "page_dismiss")
                }
            }
            24 -> {
                val receiver = this.target as FullScreenVideoPlayer1Activity
                // Playback progress and both tracking lists are read before the sheet opens; any
                // null link in the chain passes null for that argument.
                VideoV14EventsTracker.trackFullScreenVideoTap(receiver.viewModel?.playerVM?.progressState, receiver.viewModel?.getCurrentParentData()?.trackingDataList, receiver.viewModel?.getCurrentParentData()?.cleverTapTrackingDataList)
                receiver.showBottomSheet()
            }
            25 -> {
                val receiver = this.target as TvShowDetailBottomSheetFragment
                try {
                    // dismiss is called only when a dialog exists and is showing, so an already
                    // hidden sheet is not dismissed again.
                    if (receiver.dialog != null && receiver.dialog?.isShowing == true) {
                        receiver.dismiss()
                    }
                } catch (e: Exception) {
                    // Ignored; the sheet is removed from the fragment manager below
                } finally {
                    // This runs in finally, so the tagged fragment is still removed and committed when
                    // dismiss throws; failures here are swallowed as well.
                    try {
                        // Only a fragment tagged bottomSheetFragmentTag in the receiver's
                        // fragmentManager is removed; if none is found, or the manager is null,
                        // nothing happens.
                        receiver.fragmentManager?.findFragmentByTag("bottomSheetFragmentTag")?.let {
                            receiver.fragmentManager?.let { fm ->
                                fm.beginTransaction().apply {
                                    remove(it)
                                    commit()
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            26 -> {
                val receiver = this.target as GiftCardLandingPageFragment
                (receiver.activity)?.onBackPressed()
            }
            27 -> {
                val receiver = this.target as com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
                // The tooltip view is hidden with GONE, so it no longer takes up layout space, but
                // it is not removed.
                receiver.tooltipView.visibility = android.view.View.GONE
            }
            28 -> {
                val receiver = this.target as CameraActivity
                // With a null mediaViewModel the mode change is skipped silently.
                receiver.mediaViewModel?.setCameraMode(CameraMode.VIDEO)
            }
            else -> {
                val receiver = this.target as PlayPauseIconHelper
                // Acts as a toggle based on the player's current state: a playing video is paused
                // by clearing playWhenReady on both the player and the view model, while a paused
                // one shows the pause icon and then starts playback.
                if (receiver.viewModel.isPlaying()) {
                    val playerVm = receiver.viewModel
                    playerVm.player?.setPlayWhenReady(false)
                    // The view model's flag is cleared along with the player's, so both report the
                    // same paused state.
                    playerVm.playWhenReady = false
                } else {
                    receiver.showPauseIcon()
                    receiver.viewModel.play()
                }
            }
        }
    }
}
