// Codes of ActionClickListener that nothing in the source constructs: the project builds ActionClickListener
// only for codes 2, 4, 5, 7, 8, 9, 10, 11, 16, 19, 22, 25 and 27 (2, 4, 25 and 27 under the alias
// ActionSheetClickListener; 25 and 27 stand in ActionClickListener again). These codes need members the source does not hold (the
// language sheet's selection, RestaurantRatingViewHolder's rating interaction, the photo upload holder's
// interaction, the thank-you page's navigator, the cart's payment nudge and map views, the crystal V2 snippet
// interaction), so they stay outside the build. ActionClickListener does not call this function; the codes'
// lines stand here as they stood in its when.
package com.application.zomato.bookmarks.views.actionsheets

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.bookmarks.BookmarkUiTracker
import com.application.zomato.feedingindia.cartPage.view.CitizenShipCheckboxView
import com.application.zomato.genericcart.GenericCartFragment
import com.application.zomato.language.LanguageItemView
import com.application.zomato.language.sideProfile.GenericFormActivity
import com.application.zomato.login.LoginManager
import com.application.zomato.login.v2.EmailVerificationFragment
import com.application.zomato.login.v2.LoginFragment
import com.application.zomato.login.v2.MultiLinkedAccountFragment
import com.application.zomato.login.v2.PersonalDetailsFragment
import com.application.zomato.newRestaurant.view.NavigationActionSheet
import com.application.zomato.newRestaurant.viewholders.PreTitleOfferViewHolder
import com.application.zomato.newRestaurant.viewholders.ReviewPhotoUploadProgressViewHolder
import com.application.zomato.newRestaurant.viewholders.DiningDetailsView
import com.application.zomato.newRestaurant.viewholders.RestaurantRatingViewHolder
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.otpBottomSheet.OTPBottomSheet
import com.application.zomato.otpBottomSheet.ResendOtpActionListener
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.red.screens.cancelmembership.BottomSheetGoldRefundInfo
import com.application.zomato.red.thankyoupage.GoldThankYouFragment
import com.application.zomato.tabbed.user.UserTabCallbacks
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.application.zomato.views.customViews.CustomOtpEditText
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartFragment
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartPageHeader.ZomatoPayCartV2PageHeaderView as CartPageHeaderView
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionView
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetType2View
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.RestaurantMultiRatingData
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.chatuikit.helpers.goBack
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

/**
 * Dispatches a click by the listener's type code, casting target to the class that code expects
 * and reading all state from it at click time. A target of another class for its code throws
 * ClassCastException. Codes not listed fall to the else branch, which treats target as a
 * CrystalSnippetType2View.
 */
internal fun ActionClickListener.unheldOnClick(view: View) {
        when (type) {
            // Code 6, login screen: applies the language held in LoginManager.selectedLanguage to
            // the fragment when one is set, then logs a "langBtnClicked" metric.
            6 -> {
                val fragment = target as LoginFragment
                if (LoginManager.selectedLanguage.value != null) {
                    fragment.updateLanguage(LoginManager.selectedLanguage.value)
                }
                // Read from the fragment's view model whether or not a language was selected, so
                // the metric is pushed on every click, carrying whatever code the view model holds
                // at that point.
                val languageCode = fragment.resolveViewModel().languageCode
                val builder = CustomEventMetric.Builder()
                builder.eventName = "langBtnClicked"
                builder.value = languageCode
                JumboLogger.push(builder.build())
            }
            // Code 12, rating row: uses the first entry of the holder's rating view data, tracks a
            // click on that entry's right button, and then forwards the button's click action to
            // the holder's interaction.
            12 -> {
                val holder = target as RestaurantRatingViewHolder
                val restaurantRatingViewData = holder.rendererData?.restaurantRatingViewData
                // With no rating view data, ratingData is null, so both the tracking and the
                // forwarding below are skipped.
                val ratingData: RestaurantMultiRatingData? = if (restaurantRatingViewData != null) {
                    getItemAt(0, restaurantRatingViewData)
                } else {
                    null
                }
                // Tracking happens before the interaction is called, and nothing is tracked when
                // the logger or its tracking provider is null.
                if (ratingData != null && ratingData.rightButton != null) {
                    ResourceHelper.logger?.getTrackingProvider()?.trackClick(ratingData.rightButton)
                }
                // A right button without a click action is still tracked, but nothing is forwarded
                // to the interaction.
                val clickAction = ratingData?.rightButton?.clickAction
                if (clickAction != null) {
                    holder.interaction.onRatingButtonClicked(clickAction)
                }
            }
            // Code 13, photo upload progress row: reports the holder's uploadId and its current
            // upload state value to the interaction. The state value is passed as is, even when it
            // is null. With no interaction, the click does nothing.
            13 -> {
                val holder = target as ReviewPhotoUploadProgressViewHolder
                val interaction = holder.interaction
                if (interaction != null) {
                    interaction.onUploadStateClicked(holder.uploadId, holder.uploadProgressData?.state?.value)
                }
            }
            // Code 18, thank-you page: the navigator comes from a reference whose get() may return
            // null, and then the click is dropped. Otherwise the cross-click deep link is passed
            // on; it is null when the view model or its thank-you model is absent.
            18 -> {
                val fragment = target as GoldThankYouFragment
                val navigator = fragment.navigatorReference?.get()
                if (navigator != null) {
                    navigator.onCrossClicked(fragment.viewModel?.thankYouModel?.crossClickDeepLink)
                }
            }
            // Code 23, Zomato Pay V2 cart: asks the view model to change the payment method, then
            // hides the payment nudge. The nudge is hidden even when the view model is null.
            23 -> {
                val fragment = target as ZomatoPayV2CartFragment
                fragment.viewModel?.onChangePaymentClicked()
                fragment.paymentNudgeView?.visibility = View.GONE
            }
            // Code 26, map: notifies the interaction of a recenter and then hides the recenter
            // button, whether or not an interaction is set.
            26 -> {
                val mapView = target as CrystalMapView
                mapView.interaction?.onRecenterClicked()
                mapView.binding.recenterButton.visibility = View.GONE
            }
            // Code 28: passes the click on to the snippet's own action button, so that button's
            // listener runs as if it had been tapped directly.
            28 -> {
                val snippetView = target as InstructionListSnippetView
                snippetView.binding.actionButton.performClick()
            }
            else -> {
                // Any other code: passes the snippet data's click action to the interaction. When
                // there is no data, no action or no interaction, nothing happens.
                val snippetView = target as CrystalSnippetType2View
                val clickAction = snippetView.snippetData?.clickAction
                if (clickAction != null) {
                    snippetView.interaction?.onCrystalSnippetV2Type2Clicked(clickAction)
                }
            }
        }
}
