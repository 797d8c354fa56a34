/*
 * Routes one click to one of many screens, sheets, views and view holders, picked by an integer
 * code fixed when the listener is built. Each branch of onClick casts target to the one type its
 * code expects, then closes the screen, navigates back, forwards the click, or runs a small piece
 * of view logic on that target. A code paired with a target of another type fails at the cast, and
 * a null target fails every cast except the nullable one for code 19. The listener keeps no state
 * of its own: every branch reads or changes only the target's fields and view models at click
 * time.
 */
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
 * Shared click listener; [type] selects which handling is run on [target].
 */
class ActionClickListener(@JvmField val target: Any?, @JvmField val type: Int) : View.OnClickListener {

    /**
     * Picks the branch by matching type; a code with no branch here leaves the click unhandled by
     * this method. The view argument is never read, so one listener can be attached to several
     * views of the same target.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The tracking event is sent before dismiss, so it is recorded even though the
                // sheet then goes away; a null initModel passes null modal data to the tracker.
                val sheet = target as BottomSheetBookmarkCollectionAction
                val model = sheet.initModel
                BookmarkUiTracker.trackUiEvent(model?.modalData)
                sheet.dismiss()
            }
            1 -> {
                val checkboxView = target as CitizenShipCheckboxView
                // Clicking the checkbox only once data is bound means its own listeners run with
                // real data, not on an empty view.
                if (checkboxView.currentData != null) {
                    checkboxView.checkBox.performClick()
                }
            }
            2 -> {
                val fragment = target as GenericCartFragment
                fragment.goBack()
            }
            3 -> {
                val itemView = target as LanguageItemView
                // A missing interaction listener makes the click a no-op rather than an error.
                val listener = itemView.interaction
                listener?.onLanguageSelected(itemView.languageData)
            }
            4 -> {
                val activity = target as GenericFormActivity
                // The request code 850 comes back to the activity's result callback with the
                // picked media, and the overlay is hidden after the picker is launched.
                val intent = Intent(activity, SelectMediaActivity::class.java)
                intent.putExtra("source", SelectMediaSource.EDIT_PROFILE)
                activity.startActivityForResult(intent, 850)
                activity.setOverlayVisible(false)
            }
            5 -> {
                val fragment = target as EmailVerificationFragment
                fragment.activityViewModel?.onNavigateBack()
            }
            // Codes 6, 12, 13, 18, 23, 26, 28 and the else branch stand in
            // ActionClickListenerUnheldCases.kt (nothing builds ActionClickListener for them).
            7 -> {
                val fragment = target as MultiLinkedAccountFragment
                fragment.activityViewModel?.onNavigateBack()
            }
            8 -> {
                val fragment = target as PersonalDetailsFragment
                fragment.activityViewModel?.onNavigateBack()
            }
            9 -> {
                val sheet = target as NavigationActionSheet
                sheet.dismiss()
            }
            10 -> {
                val holder = target as PreTitleOfferViewHolder
                holder.interactionListener.onOfferClicked(false, null)
            }
            11 -> {
                val diningView = target as DiningDetailsView
                val currentText = diningView.subtitleTextView.text.toString()
                // Expands the subtitle in place. If the view shows "Open now" and the expanded
                // text is "Open now till 11", they differ, so the click is tracked and the longer
                // text is set; a second click finds them equal and does nothing. A null expanded
                // text object skips the branch, and a null inner text is treated as empty.
                val expandedText = diningView.rendererData?.restaurantDiningDetailsData?.subtitle?.expandedText
                if (expandedText != null) {
                    val text = expandedText.text
                    // Expand the subtitle only when the collapsed text is still shown
                    if (currentText != (text ?: "")) {
                        // Tracking uses the collapsed subtitle data, while the text shown is taken
                        // from its expanded part.
                        ResourceHelper.logger?.getTrackingProvider()
                            ?.trackClick(diningView.rendererData?.restaurantDiningDetailsData?.subtitle)
                        val data = diningView.rendererData?.restaurantDiningDetailsData?.subtitle?.expandedText
                        diningView.subtitleTextView.setMarkdownTextDataWithDefaults(ZTextData.create(13, data))
                    }
                }
            }
            14 -> {
                val fragment = target as NotificationPrefsFragment
                fragment.viewModel?.clearState()
            }
            15 -> {
                val sheet = target as OTPBottomSheet
                // A null value, or any other value such as 30 seconds still to go, ignores the
                // click.
                val value = sheet.viewModel.countDownValue.value
                // Resend is only allowed once the timer has run out
                if (value != null && value == -1L) {
                    val trackingProvider = ResourceHelper.logger?.getTrackingProvider()
                    trackingProvider?.trackClick(sheet.bottomSheetData?.otpSnippetData?.otpButtonData)
                    val clickAction = sheet.bottomSheetData?.otpSnippetData?.otpButtonData?.clickAction
                    if (clickAction != null) {
                        // The sheet has no context once detached, so the resend action is skipped
                        // rather than run without one.
                        val context = sheet.context
                        if (context != null) {
                            resolveActionItem(context, clickAction, ResendOtpActionListener(sheet))
                        }
                    }
                }
            }
            16 -> {
                val activity = target as QrCaptureActivity
                activity.finish()
            }
            17 -> {
                val sheet = target as BottomSheetGoldRefundInfo
                sheet.dismiss()
            }
            19 -> {
                // The nullable cast accepts a null target, and then the click does nothing;
                // otherwise login state decides which profile callback runs.
                val callbacks = target as UserTabCallbacks?
                if (callbacks != null) {
                    if (callbacks.isLoggedIn()) {
                        callbacks.onLoggedInProfileClicked()
                    } else {
                        callbacks.onLoggedOutProfileClicked()
                    }
                }
            }
            20 -> {
                val fragment = target as Otp2FAFragment
                // Back is sent to the host activity, which no longer exists once the fragment is
                // detached, so the click is then ignored.
                fragment.activity?.onBackPressed()
            }
            21 -> {
                val fragment = target as UpdateContact2FAFragment
                fragment.activity?.onBackPressed()
            }
            22 -> {
                val otpEditText = target as CustomOtpEditText
                val clipboard = otpEditText.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The checks run in order so that each one guards the dereference after it; only a
                // clip described as plain text or HTML with at least one item is pasted.
                if (clipboard.hasPrimaryClip() && clipboard.primaryClipDescription != null &&
                    (clipboard.primaryClipDescription!!.hasMimeType("text/plain") ||
                        clipboard.primaryClipDescription!!.hasMimeType("text/html")) &&
                    clipboard.primaryClip != null &&
                    clipboard.primaryClip!!.itemCount > 0 &&
                    clipboard.primaryClip!!.getItemAt(0) != null
                ) {
                    val pastedText = clipboard.primaryClip!!.getItemAt(0).text.toString()
                    // Clearing before setting, then moving the cursor to the end: pasting "123456"
                    // leaves the selection at 6, ready for further typing.
                    otpEditText.editText.text.clear()
                    otpEditText.editText.setText(pastedText)
                    val editText = otpEditText.editText
                    editText.setSelection(editText.text.toString().length)
                }
                // These run whether or not anything was pasted, so the paste popup always closes
                // and the field can be edited again.
                otpEditText.pastePopup?.dismiss()
                otpEditText.editText.isEnabled = true
                otpEditText.editText.isFocusable = true
            }
            24 -> {
                target as CartPageHeaderView
            }
            25 -> {
                val fragment = target as ZomatoPayV3CartFragment
                // The view model is told first, then the payment nudge is hidden so it does not
                // stay over the changed payment.
                fragment.viewModel.onChangePaymentClicked()
                fragment.binding.paymentNudgeContainer.visibility = View.GONE
            }
            27 -> {
                val deliveryView = target as CartDeliveryInstructionView
                // Forwarding the click to the container runs the same handler as tapping that
                // container directly.
                deliveryView.binding.bottomButtonContainer.performClick()
            }
        }
    }
}
