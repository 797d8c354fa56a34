/*
 * Routes one view click to a screen-specific handler, chosen by an integer code fixed when the
 * listener is built. Each branch casts the untyped target to the one class its code expects, so a
 * null target or a code paired with the wrong class throws at click time rather than at
 * construction. Branches call into the target, log or track an event, or do both. A code that
 * matches no branch does nothing, since the when has no else.
 */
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
 * Both properties are set once and never change. The listener keeps a strong reference to target
 * for as long as the view holds it.
 */
class ActionClickListener(val target: Any?, val actionId: Int) : View.OnClickListener {
    /**
     * The clicked view is never read; all context comes from target.
     */
    override fun onClick(view: View) {
        when (this.actionId) {
            // Codes 0, 14, 15, 21, 22, 23, 24, 25, 26, 28 and the else branch stand in
            // ActionClickListenerUnheldCases.kt (nothing builds ActionClickListener for them).
            1 -> {
                // The deep link opens before the event is logged, so if openDeepLink throws, the
                // AppFeedbackChatTapped event is never sent.
                AppIntentUtils.openDeepLink((this.target as FeedbackPage).page, "exampleapp://zchat?service_type=elivery", null)
                val eventBuilder = CustomEventMetric.Builder()
                eventBuilder.eventName = "AppFeedbackChatTapped"
                JumboLogger.logEvent(eventBuilder.build())
            }
            2 -> {
                val formActivity = this.target as GenericFormActivity
                // The dialog is built on the form activity, and the DialogActionListener wrapping
                // that same activity receives the positive and negative button taps.
                val dialogBuilder = CustomDialog.CustomDialogBuilder(formActivity)
                dialogBuilder.setTitle(R.string.remove_picture)
                dialogBuilder.setMessage(R.string.logout_confirm)
                dialogBuilder.setPositiveText(R.string.remove)
                dialogBuilder.setNegativeText(R.string.cancel)
                dialogBuilder.actionListener = DialogActionListener(formActivity)
                dialogBuilder.show()
                // This runs as soon as show() returns, not after the user answers the dialog.
                formActivity.setOverlayVisible(false)
            }
            3 -> {
                val seeAllActivity = this.target as SeeAllHelperActivity
                // A back press is delivered only while the activity is not finishing. If it is
                // finishing, activity is null and the safe call skips the back press.
                val activity = if (!seeAllActivity.isFinishing) seeAllActivity else null
                activity?.onBackPressed()
            }
            // The impression is tracked with false before navigating back. If the fragment is
            // detached, activity is null and the back press is skipped.
            4 -> (this.target as MediaShowCaseFragment).run { trackImpression(false); activity?.onBackPressed() }
            5 -> (this.target as RestaurantRatingViewHolder).interaction.onRatingHeaderClicked()
            6 -> {
                val statusViewHolder = this.target as ReviewPhotoUploadProgressViewHolder
                val statusActionListener = statusViewHolder.listener
                // With no listener the click is ignored. Otherwise a null progress data or state
                // sends null as the second argument, while stateValue is always passed.
                if (statusActionListener != null) {
                    val uploadProgressData = statusViewHolder.uploadProgressData
                    val state: String? = uploadProgressData?.state?.type
                    statusActionListener.onStatusClicked(statusViewHolder.stateValue, state)
                }
            }
            7 -> (this.target as QrCaptureActivity).finish()
            8 -> {
                val goldBannerViewModel = this.target as GoldBannerViewModel
                val bannerData = goldBannerViewModel.data
                if (bannerData != null) {
                    val buttonData = bannerData.buttonData
                    if (buttonData != null && buttonData.clickAction != null) {
                        // The click action is not handled here.
                    }
                }
            }
            9 -> {
                val subscriptionFragment = this.target as SubscriptionFragment
                // Any null link in this chain gives a null button data, and trackAll receives that
                // null.
                val bottomButton2Data = subscriptionFragment.viewModel?.footerContentLD?.value?.bottomButton2Data
                UIKitDataTrackerProviderImpl.trackAll(bottomButton2Data, "tap", null, null, null)
                // The view model is read again. The tap is tracked first, then resolveAction
                // receives the same button's click action, which is null if the footer data is
                // missing.
                val viewModel = subscriptionFragment.viewModel
                viewModel?.resolveAction(viewModel.footerContentLD?.value?.bottomButton2Data?.clickAction)
            }
            10 -> DiningTabsFragment.onSearchClick((this.target as DiningTabsFragment))
            11 -> (this.target as TabsFragment).onLocationClicked(null)
            12 -> {
                val homeLocationFragment = this.target as HomeLocationFragment
                val eventBuilder = CustomEventMetric.Builder()
                // The event name comes from the fragment and the location info from the current
                // LocationSession. Both are logged before the location search opens, so the event
                // records the location as it was before any change.
                eventBuilder.eventName = homeLocationFragment.manualLocationTappedEvent
                eventBuilder.locationInfo = LocationSession.getLocationInfo()
                JumboLogger.logEvent(eventBuilder.build())
                HomeLocationFragment.openLocationSearch(homeLocationFragment)
            }
            13 -> Otp2FAFragment.handleVerifyClick((this.target as Otp2FAFragment))
            16 -> {
                val cartFragment = this.target as ZomatoPayV3CartFragment
                // The payment retry is requested first, and only then is the failure container
                // hidden.
                cartFragment.viewModel.retryPayment()
                cartFragment.binding.pgFailureContainer.visibility = View.GONE
            }
            // If the fragment has no dialog, the safe call makes this a no-op.
            17 -> (this.target as CalvizoDialogFragment).dialog?.dismiss()
            18 -> {
                val snippetData: BaseTrackingData = this.target as CrystalSnippetDataType1
                // A click is tracked only when disableClickTracking() returns false. A null logger
                // or tracking provider silently skips the tracking.
                if (!snippetData.disableClickTracking()) {
                    com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.trackClick(snippetData)
                }
            }
            // A null interaction means the decrement click is dropped.
            19 -> (this.target as PrintSettingView).interaction?.onCopyDecrementClicked()
            20 -> TypeAspirationCardView.handleNotifyMeClick((this.target as TypeAspirationCardView))
            // The bottom sheet is dismissed without any tracking.
            27 -> (this.target as ProductBuyMoreBottomSheet).dismiss()
        }
    }
}
