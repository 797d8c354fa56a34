// Codes of ActionClickListener that nothing in the source constructs: the project builds ActionClickListener
// only for codes 1, 3, 7, 8, 9, 12, 16 and 18. These codes need members the source does not hold
// (AboutUsActivity.viewModel, ZomatoPayV2CartFragment.cartViewModel/errorView, the cart item view's interaction,
// OrderCancelBinding, shrunk exoplayer-ui members, the filter sheet's listeners), so they stay outside the
// build. ActionClickListener does not call this function; the codes' lines stand here as they stood in its when.
package com.application.zomato.activities

import android.view.View
import com.application.zomato.R
import com.application.zomato.feedback.FeedbackPage
import com.application.zomato.language.sideProfile.DialogActionListener
import com.application.zomato.language.sideProfile.GenericFormActivity
import com.application.zomato.newRestaurant.seeallfeature.SeeAllHelperActivity
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.newRestaurant.viewholders.RestaurantRatingViewHolder
import com.application.zomato.newRestaurant.viewholders.ReviewPhotoUploadProgressViewHolder
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.red.screens.search.recyclerview.viewmodel.GoldBannerViewModel
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.fragment.DiningTabsFragment
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HomeLocationFragment
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartFragment
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartItemSnippet.ZomatoPayV2CartItemView
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.TypeAspirationCardView
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.ProductBuyMoreCompoundButton
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment
import com.google.common.collect.ImmutableSet
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ErrorEvent
import com.daldelia.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductBuyMoreBottomSheet
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.dateRangePicker.DateRangePickerFragment
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.zdatakit.utils.AppIntentUtils

/**
 * actionId picks the case, and target is cast to the class that case expects. A target of any
 * other class makes the cast throw ClassCastException before any step of that case runs.
 */
internal fun ActionClickListener.unheldOnClick(view: View) {
        when (this.actionId) {
            // Code 0 reaches the server switch through the activity's viewModel and serverHandler
            // with no null checks, so both must be set when the click arrives.
            0 -> (this.target as AboutUsActivity).viewModel.serverHandler.changeServerToTarget()
            14 -> {
                val cartFragment = this.target as ZomatoPayV2CartFragment
                // The retry and the hiding are separate null-safe steps. With no cartViewModel the
                // retry is skipped, but the error view is still hidden if it exists.
                cartFragment.cartViewModel?.retryPayment()
                cartFragment.errorView?.visibility = View.GONE
            }
            15 -> {
                val cartItemView = this.target as ZomatoPayV2CartItemView
                val interaction = cartItemView.interaction
                // With no interaction set, the tap does nothing. When it is set, the click action
                // and data passed on may still be null if cartItemData or its buttonData is
                // missing.
                if (interaction != null) {
                    interaction.onCartItemButtonClicked(cartItemView.cartItemData?.buttonData?.clickAction, cartItemView.cartItemData)
                }
            }
            21 -> {
                val compoundButton = this.target as ProductBuyMoreCompoundButton
                // Only an unchecked button is toggled, so a tap can select but never clear. An
                // unchecked button becomes checked, and a second tap on a checked button leaves it
                // checked.
                if (!compoundButton.checkedState) {
                    compoundButton.toggle()
                }
            }
            22 -> {
                val promiseTimeView = this.target as ImageTextSnippetTypePromiseTime
                // currentData is handed over as it is, so the interaction receives whatever data
                // the view last held, null included.
                promiseTimeView.interaction?.onTypePromiseTimeClicked(promiseTimeView.currentData)
            }
            23 -> {
                val interstitialFragment = this.target as CTInAppNativeInterstitialFragment
                // Runs Ie with null, then a() on F0 only when F0 is set, and finally finishes the
                // host activity. A fragment that is no longer attached has no activity, so that
                // last step is skipped.
                interstitialFragment.Ie(null)
                interstitialFragment.F0?.a()
                interstitialFragment.activity?.finish()
            }
            // Code 24 hands the whole target to the static a on the same class.
            24 -> com.google.android.exoplayer2.ui.j.a((this.target as com.google.android.exoplayer2.ui.j))
            25 -> {
                val trackAdapter = this.target as com.google.android.exoplayer2.ui.j.i
                // When O is null the whole case is skipped, so the tap changes nothing and N0
                // stays open.
                val player = trackAdapter.`this$0`.O
                if (player != null) {
                    val trackSelectionParameters = player.trackSelectionParameters
                    val controlPlayer = trackAdapter.`this$0`.O
                    val parametersBuilder = trackSelectionParameters.a()
                    val disabledTrackTypes = ImmutableSet.Builder<Int>()
                    // The new set starts from every type already in x, so this tap only adds to
                    // it. The Guava builder keeps a single copy if 3 is already present.
                    disabledTrackTypes.addAll(trackSelectionParameters.x)
                    // 3 is the text track type
                    disabledTrackTypes.add(3)
                    // The parameters are rebuilt from the builder returned by a(), with the new
                    // set passed to d, and then assigned back. The trackSelectionParameters value
                    // read above is not edited in place.
                    controlPlayer.trackSelectionParameters = parametersBuilder.d(disabledTrackTypes.build()).a()
                    // N0 is dismissed only after the new parameters have been assigned.
                    trackAdapter.`this$0`.N0.dismiss()
                }
            }
            26 -> {
                val cancelFragment = this.target as OrderCancelBottomSheetFragment
                // The flag is set before the listener is called, so code that reacts to
                // onCancelClicked can already see that cancel was chosen.
                cancelFragment.isCancelClicked = true
                cancelFragment.binding.dialogProgressView.clearAnimation()
                // The animation is cleared first so that it cannot keep moving the progress after
                // the reset to 0.
                cancelFragment.binding.dialogProgressView.progress = 0
                cancelFragment.listener?.onCancelClicked()
                val map = hashMapOf("event_name" to "Cancel Before Checkout Clicked")
                // The lookup reads back the key that was just put in the map, so eventName is the
                // literal above. The try block stops a failure in event building or tracking from
                // skipping the dismiss below; the exception is logged through the library delegate
                // when one is set.
                try {
                    val eventName = map["event_name"]
                    if (eventName != null) {
                        AnalyticsManager.track(ErrorEvent(eventName, map))
                    }
                } catch (e: Exception) {
                    CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
                }
                // Dismissal comes last, after the listener and tracking have run while the sheet
                // is still open.
                cancelFragment.dismiss()
            }
            28 -> {
                val paymentBottomSheet = this.target as PostOrderPaymentBottomSheet
                // The retry is requested and the flag is set before dismiss, so both are in place
                // while the sheet closes.
                paymentBottomSheet.listener?.retryPayment()
                paymentBottomSheet.isRetryClicked = true
                paymentBottomSheet.dismiss()
            }
            else -> {
                // Every actionId not matched above, not just one code, lands here, so its target
                // must be a DateRangePickerFragment.
                val dateRangePickerFragment = this.target as DateRangePickerFragment
                // If listenerReference.get() yields null, the safe call skips onApplyClicked and
                // the tap does nothing.
                dateRangePickerFragment.viewModel.listenerReference.get()?.onApplyClicked()
            }
        }
}
