/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor pairs an
 * untyped target with an integer actionId, and onClick casts the target to the type that id
 * expects and runs that screen's click handling. Each branch stands alone, and the dispatcher
 * keeps no state between clicks beyond its two read-only properties. The id and the target's type
 * must agree when the listener is built, because the cast only happens when the click fires. Any
 * id outside 0..28 falls through to the last branch, which treats the target as a timeline view
 * holder.
 */
package com.application.zomato.brandreferral.view

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.collections.v14.views.CollectionDetailsActivity
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.feedingindia.cartPage.view.ImageTitleSubtitleRadioView
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.location.share.SaveSharedAddressActivity
import com.application.zomato.login.LoginAnalytics
import com.application.zomato.login.v2.EmailLoginFragment
import com.application.zomato.login.v2.EmailSignupFragment
import com.application.zomato.login.v2.EmailVerificationFragment
import com.application.zomato.login.v2.LoginAction
import com.application.zomato.login.v2.LoginEvent
import com.application.zomato.login.v2.LoginFragment
import com.application.zomato.login.v2.LoginUiEvent
import com.application.zomato.login.v2.LoginPageEvent
import com.application.zomato.login.v2.MultiLinkedAccountFragment
import com.application.zomato.newRestaurant.view.RestaurantFragment
import com.application.zomato.newRestaurant.view.RestaurantKnowMoreFragment
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.newRestaurant.viewholders.TimingActionViewHolder
import com.application.zomato.npsreview.NpsReviewActivity
import com.application.zomato.npsreview.view.QuitDialog
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.review.display.listeners.ReviewSearchCallback
import com.application.zomato.review.display.view.ReviewDisplayActivity
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.showcase.ShowcaseActivity
import com.application.zomato.user.contactPermissions.view.ContactPermissionsFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.genericlisting.view.GenericListingFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH
import com.library.zomato.ordering.utils.ComboTrackingUtils
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.chatsdk.chatuikit.helpers.goBack
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.GsonHelper
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity
import com.zomato.loginkit.model.OtpData
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.android.animations.GlowAnimations
import com.library.zomato.ordering.searchv14.filterv14.interfaces.CheckBoxChangeListener
import com.zomato.ui.atomiclib.data.interfaces.MenuViewModelContract
import com.zomato.ui.lib.init.providers.TrackingPayloads
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineBinder
import com.application.zomato.utils.LanguageUtils
import java.util.Locale

/**
 * Click listener whose [actionId] selects which screen's handler runs on [target].
 */
class ClickDispatcher(
    val target: Any,
    val actionId: Int,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        // Only branch 1 uses the clicked view, for its bounce animation; every other branch reads
        // all it needs from target.
        when (actionId) {
            0 -> {
                val fragment: BrandReferralFragment = target as BrandReferralFragment


                // Branches 0, 5, 13, 22 and 24 all act as a back press on the fragment's host
                // activity; a fragment with no activity gets a null here and the tap does nothing.
                fragment.activity?.onBackPressed()
            }

            1 -> {
                val activity: CollectionDetailsActivity = target as CollectionDetailsActivity


                // Both values come through a chain of nullable reads, so a missing fragment, view
                // model or repository yields null, which TextUtils.isEmpty treats like an empty
                // string.
                val collectionId = activity.fragment?.collectionDetailsViewModel?.repository?.getCollectionId()
                val title = activity.fragment?.collectionDetailsViewModel?.repository?.getTitle()
                // Sharing needs both a non-empty id and a non-empty title so neither slot of the
                // share text is blank; the bounce plays only when the share goes ahead.
                if (!TextUtils.isEmpty(collectionId) && !TextUtils.isEmpty(title)) {
                    GlowAnimations.getInstance().playBounce(view, 300L)
                    OrderUtils.shareText(
                        activity,
                        ResourceHelper.getFormattedString(
                            R.string.share_collections,
                            title,
                            collectionId
                        )
                    )
                }
            }

            2 -> {
                val fragment: FeedingIndiaCartFragment = target as FeedingIndiaCartFragment


                val viewModel = fragment.viewModel
                // retryPayment runs only when a view model exists, but the payment-failure view is
                // hidden in either case.
                viewModel?.retryPayment()
                fragment.pgFailure.visibility = android.view.View.GONE
            }

            3 -> {
                val radioView: ImageTitleSubtitleRadioView<*> = target as ImageTitleSubtitleRadioView<*>


                val data = radioView.currentData
                // Only an unselected row reacts, so tapping the row that is already selected
                // neither changes state nor notifies the listener again.
                if (data != null && (data as MenuViewModelContract).isSelected == false) {
                    (data as MenuViewModelContract).isSelected = true
                    radioView.radioButton.isChecked = true
                    @Suppress("UNCHECKED_CAST")
                    val listener = radioView.callback as CheckBoxChangeListener<Any?>?
                    if (listener != null) {
                        // The listener gets the checked state just set, which is always true on
                        // this path, together with the row's data.
                        listener.onCheckBoxChanged(radioView.radioButton.isChecked, data)
                    }
                }
            }

            4 -> {
                val sheet: LanguageBottomSheet = target as LanguageBottomSheet


                // The language-switch steps run only when the chosen language differs from the one
                // the sheet opened with; either way the sheet is tracked and dismissed at the end.
                if (sheet.selectedLanguage != sheet.initialLanguage) {
                    val lang = sheet.selectedLanguage
                    val currentActivity = sheet.activity
                    if (currentActivity != null) {
                        // Without an attached activity the language change itself is skipped, yet
                        // the refresh steps below still run.
                        LanguageUtils.changeLanguage(currentActivity, lang)
                    }
                    sheet.resources
                        .updateConfiguration(sheet.resources.configuration, sheet.resources.displayMetrics)
                    // Vernacular strings are fetched only when the app setting enables them and a
                    // language is selected; the language string is wrapped in a Locale for the
                    // fetch.
                    if (sheet.dependencies.getAppSettings().isVernacStringsEnabled && lang != null) {
                        sheet.dependencies.getVernacStringsRepo().fetchAsync(Locale(lang), true)
                    }
                    // After the switch, the aerobar is refreshed with a source tag naming this
                    // sheet, a registered saved-cart listener is told the cart was refreshed, and
                    // the sheet's own listener is told of the dismissal before the view is
                    // redrawn.
                    AeroBarHelper.refreshAeroBar("aerobar_api_refresh_source_language_bottom_sheet")
                    val savedCartListener = OrderingUtils.savedCartListener
                    savedCartListener?.onCartRefreshed()
                    val listenerImpl = sheet.listener
                    if (listenerImpl != null) {
                        listenerImpl.onSheetDismissed()
                    }
                    // requireView throws if the sheet has no view at this point.
                    sheet.requireView().invalidate()
                }
                // trackAndDismiss gets false on every path, whether or not the language changed.
                sheet.trackAndDismiss(false)
            }

            5 -> {
                val fragment: LegendsCalendarFragment = target as LegendsCalendarFragment


                fragment.activity?.onBackPressed()
            }

            6 -> {
                val activity: SaveSharedAddressActivity = target as SaveSharedAddressActivity


                activity.viewModel.onCloseButtonClicked()
            }

            7 -> {
                val fragment: EmailLoginFragment = target as EmailLoginFragment


                val viewModel = fragment.viewModel

                // Submitting posts an event carrying the email and secondary text as they are at
                // tap time, instead of calling a login method directly.
                viewModel.eventStream.value = LoginEvent.HandleSubmitButtonClicked(
                    viewModel.email,
                    viewModel.secondaryText
                )
            }

            8 -> {
                val fragment: EmailSignupFragment = target as EmailSignupFragment


                // Nothing happens when the shared activity view model is absent.
                fragment.activityViewModel?.resetState()
            }

            9 -> {
                val fragment: EmailVerificationFragment = target as EmailVerificationFragment


                // The view model is resolved before the resend event is tracked
                fragment.viewModel
                // The resend is tracked before the activity view model is checked, so it is logged
                // even when no resend event is posted.
                LoginAnalytics.sendLoginEvent("api_resend_email", "login_verify_page")
                // The email goes again to the address the activity's view model holds, as the OTP
                // page's resend does for this source.
                fragment.activityViewModel?.let { vm ->
                    vm.actionEvent.value = LoginAction.EmailResend(OtpData(vm.userEmail.orEmpty()))
                }
            }

            10 -> {
                val fragment: LoginFragment = target as LoginFragment


                val viewModel = fragment.viewModel
                // Although the feature tag is skip_login, this branch only records the tap and
                // then posts ShowTermsAndConditions to the view model's events.
                LoginAnalytics
                    .trackFeatureTap(
                        "skip_login", viewModel.source,
                        viewModel.getAnalyticsSource()
                    )

                viewModel._events.value = LoginUiEvent.ShowTermsAndConditions
            }

            11 -> {
                val fragment: MultiLinkedAccountFragment = target as MultiLinkedAccountFragment


                val viewModel = fragment.viewModel
                // The Google choice is tracked first, then an event carrying the stored phone
                // number is posted for the page to act on.
                LoginAnalytics.trackEvent(
                    "link_account_user_selection", "app_login", null,
                    "google"
                )

                viewModel.mutableEvents.value = LoginPageEvent.HandleGoogleButtonClick(viewModel.phoneNumber)
            }

            12 -> {
                val fragment: RestaurantFragment = target as RestaurantFragment


                // Every link can be null (view model, restaurant, metadata, share data, host), and
                // the share quietly does not happen at the first missing one.
                fragment.viewModel?.let { viewModel ->
                    viewModel.restaurantRepository.restaurant?.let { restaurant ->
                        restaurant.metaData?.share?.let { share ->
                            fragment.hostInteraction?.shareRestaurant(share)
                        }
                    }
                }
            }

            13 -> {
                val fragment: RestaurantKnowMoreFragment = target as RestaurantKnowMoreFragment


                fragment.activity?.onBackPressed()
            }

            14 -> {
                val activity: TabbedRestaurantActivity = target as TabbedRestaurantActivity


                // When bottomSheetBehavior is null the assignment is skipped.
                activity.bottomSheetBehavior?.state = 5
            }

            15 -> {
                val fragment: MediaShowCaseFragment = target as MediaShowCaseFragment


                val clickAction = fragment.cookData?.bottomContainer?.clickAction
                // requireContext is called only after a bottom-container click action is known to
                // exist.
                if (clickAction != null) {
                    val context: Context = fragment.requireContext()
                    resolveActionItem(context, clickAction, null)
                }
            }

            16 -> {
                val viewHolder: TimingActionViewHolder = target as TimingActionViewHolder


                // The booking request is sent with null as its argument.
                viewHolder.restaurantInteraction.sendBookingRequest(null)
            }

            17 -> {
                val activity: NpsReviewActivity = target as NpsReviewActivity


                activity.onCloseTapped()
            }

            18 -> {
                val dialog: QuitDialog = target as QuitDialog


                // The dialog's activity is the listener only when it implements
                // QuitDialog.QuitDialogListener; otherwise, including a detached dialog, the
                // yes-click is dropped.
                var fragment: QuitDialog.QuitDialogListener?
                if (dialog.activity is QuitDialog.QuitDialogListener) {
                    fragment = dialog.activity as QuitDialog.QuitDialogListener
                } else {
                    fragment = null
                }
                if (fragment != null) {
                    fragment.onYesClicked(dialog)
                }
            }

            19 -> {
                val activity: QrCaptureActivity = target as QrCaptureActivity


                // Flash toggles between the strings off and torch: off becomes torch with the
                // flash-on icon, torch becomes off with the flash-off icon. Any other mode, or a
                // missing camera source that leaves null here, changes neither flash nor icon.
                var flashMode: String? = null
                if (activity.cameraSource != null) {
                    flashMode = activity.cameraSource!!.flashMode
                }
                if (flashMode == "off") {
                    if (activity.cameraSource != null) {
                        activity.cameraSource!!.setFlashMode("torch")
                    }
                    activity.flashButton?.text = com.zomato.commons.helpers.ResourceHelper.getString(
                        com.application.zomato.R.string.icon_font_flash_on
                    )
                } else if ("torch" == flashMode) {
                    if (activity.cameraSource != null) {
                        activity.cameraSource!!.setFlashMode("off")
                    }
                    activity.flashButton?.text = com.zomato.commons.helpers.ResourceHelper.getString(
                        com.application.zomato.R.string.icon_font_flash_off
                    )
                }
            }

            20 -> {
                val activity: ReviewDisplayActivity = target as ReviewDisplayActivity


                // The display fragment is looked up by tag; when it is absent or of another type,
                // the write-review screen opens with resId 0.
                val fragment: Fragment? = activity.supportFragmentManager
                    .findFragmentByTag("ReviewDisplayFragment")
                val reviewDisplayFragment: ReviewDisplayFragment?
                if (fragment is ReviewDisplayFragment) {
                    reviewDisplayFragment = fragment
                } else {
                    reviewDisplayFragment = null
                }
                // A rating of 0.0 and a further 0 are passed along with a source tag naming the
                // top-right button.
                WriteReviewActivity.startWriteReview(
                    activity,
                    if (reviewDisplayFragment != null) reviewDisplayFragment.resId else 0,
                    0.0,
                    0,
                    "reviews_page_top_right_button"
                )
            }

            21 -> {
                val fragment: ReviewDisplayFragment = target as ReviewDisplayFragment


                // Tags reach the activity only when it implements ReviewSearchCallback and the
                // view model has searchable tags; otherwise the tap does nothing.
                if (fragment.activity is ReviewSearchCallback) {
                    val tags = fragment.viewModel?.searchableTags
                    if (tags != null) {
                        (fragment.activity as ReviewSearchCallback).onSearchableTagsReceived(tags)
                    }
                }
            }

            22 -> {
                val fragment: SubscriptionFragment = target as SubscriptionFragment


                fragment.activity?.onBackPressed()
            }

            23 -> {
                val activity: ShowcaseActivity = target as ShowcaseActivity


                activity.finishWithAnimation()
            }

            24 -> {
                val fragment: ContactPermissionsFragment = target as ContactPermissionsFragment


                fragment.activity?.onBackPressed()
            }

            25 -> {
                val fragment: DrawerFragment = target as DrawerFragment


                // The status bar colour is set on the activity's window; when the fragment is
                // detached the whole assignment is skipped.
                val act = fragment.activity
                if (act != null) {
                    act.window
                } else {
                    null
                }?.statusBarColor = com.zomato.commons.helpers.ResourceHelper
                    .getColor(
                        com.application.zomato.R.color.sushi_indigo_050
                    )

                // This event is posted on every tap, whether or not the fragment is attached.
                EventBus
                    .post(EventMessage(ComboTrackingUtils, true))
                // The back stack is popped only with an activity present.
                if (fragment.activity != null && fragment.activity?.getSupportFragmentManager() != null) {
                    fragment.activity?.getSupportFragmentManager()?.popBackStack()
                }
            }

            26 -> {
                val fragment: GenericListingFragment = target as GenericListingFragment


                fragment.goBack()
            }

            27 -> {
                val fragment: ProfileFragment = target as ProfileFragment


                fragment.shareProfile()
            }

            28 -> {
                (target as UpdateContact2FAFragment).sendEmailOtp()
            }

            else -> {
                // Every id outside 0..28 lands here, so any target that is not a TimelineType2VH
                // fails this cast.
                val fragment: TimelineType2VH = target as TimelineType2VH


                // Only collapsible rows respond; null data or an isCollapsible other than true
                // ignores the tap.
                if (fragment.data?.isCollapsible == true) {
                    // Toggle local state
                    val currentData = fragment.data
                    if (currentData != null) {
                        val expanded = currentData.isExpanded
                        // A null isExpanded counts as collapsed, so the first tap on a row with
                        // no stored state expands it.
                        currentData.isExpanded = if (expanded != null) !expanded else true
                    }

                    // The icon is rotated from the value just toggled, with null read as
                    // collapsed: a row going from true to false passes false here.
                    TimelineBinder.rotateIcon(
                        fragment.binding.rightIconTimelineType2,
                        fragment.data?.isExpanded ?: false
                    )

                    // The expansion, margin and arrow updates run only after the state has been
                    // flipped.
                    fragment.updateExpansionState()
                    fragment.updateTimelineMargins()
                    fragment.updateArrowVisibility()

                    // Handle Tracking
                    val header = fragment.data?.header
                    if (header != null) {
                        val rightIcon = header.rightIcon
                        // Tracking is built only when the header has a right icon whose click
                        // tracking is not disabled.
                        if (rightIcon != null && !rightIcon.disableClickTracking()) {
                            // The first tracking entry's commonPayload is parsed into a HashMap;
                            // if that yields null, the merge and the var6 entry are both skipped.
                            val trackingPayload = GsonHelper.fromJson(
                                rightIcon.trackingDataList?.firstOrNull()?.commonPayload,
                                HashMap::class.java, "QuickDelivery"
                            ) as HashMap<String, Any>?
                            if (trackingPayload != null) {
                                // The first entry's click event names are merged into the parsed
                                // payload before var6 is added to it.
                                TrackingPayloads.PayloadUtils.mergeJsonInto(
                                    rightIcon.trackingDataList?.firstOrNull()?.eventNames?.click,
                                    trackingPayload
                                )

                                // Reads the state after the toggle, so a tap that opened the row
                                // records expand and one that closed it records collapse.
                                val isExpanded =
                                    if (fragment.data != null && fragment.data?.isExpanded == true) "expand" else "collapse"
                                trackingPayload.put("var6", isExpanded)
                            }
                        }
                    }
                }
            }
        }
    }
}
