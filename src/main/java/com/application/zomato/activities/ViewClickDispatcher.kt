/*
 * Routes a click from many unrelated screens, view holders and views through one listener class,
 * so each call site supplies only a target object and an integer id instead of its own listener.
 * When clicked, the id picks a branch that casts the target to the type that branch expects and
 * calls into it, usually a single method or a tracking call followed by an action. The two
 * constructor values are the only state and never change, so one instance always runs the same
 * branch. A target that does not match the type its id expects throws a ClassCastException at
 * click time, not at construction.
 */
package com.application.zomato.activities

import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.language.sideProfile.GenericFormActivity
import com.application.zomato.location.share.SaveSharedAddressActivity
import com.application.zomato.login.LoginAnalytics
import com.application.zomato.login.v2.EmailSignupFragment
import com.application.zomato.login.v2.LoginPageEvent
import com.application.zomato.loginConsent.LoginConsentActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.newRestaurant.viewholders.LocationViewHolder
import com.application.zomato.newRestaurant.viewholders.ReviewPhotoUploadProgressViewHolder
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.upload.UploadManager
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.TypeCategoryGridView
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Renderer

/**
 * Click listener shared by many screens; [dispatchId] selects which handler runs on [target].
 */
class ViewClickDispatcher(val target: Any, val dispatchId: Int) : android.view.View.OnClickListener {

    /**
     * Only branch 10 uses the clicked view; every other branch acts only on target. Each branch
     * has to match its id to the target type that call sites pair with it.
     */
    override fun onClick(view: android.view.View) {
        when (dispatchId) {
            0 -> {
                val activity = target as com.application.zomato.activities.AboutUsActivity
                activity.openOpenSourceLibraries()
            };
            1 -> {
                val fragment = target as com.application.zomato.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
                // If the fragment is detached, activity is null and the click does nothing.
                fragment.activity?.onBackPressed()
            };
            2 -> {
                val activity = target as com.application.zomato.gold.newgold.history.GoldHistoryActivity
                // Tracking and navigation run only when the right button has current data that
                // holds a click action; otherwise the tap is ignored.
                activity.rightButton?.currentData?.clickAction?.let { clickAction ->
                    com.application.zomato.zomatoPay.ZomatoPayTrackingHelper.trackHistoryPageChatTapEvent()
                    resolveActionItem(activity, clickAction, null)
                }
            };
            3 -> {
                val formActivity = target as GenericFormActivity
                // Only handle the click while the screen is still alive
                val activity = if (!formActivity.isFinishing and !formActivity.isDestroyed) formActivity else null
                if (activity != null) {
                    com.zomato.commons.helpers.KeyboardPaddingHelper.hideKeyboardForActivity(activity)
                    UIKitDataTrackerProviderImpl.trackAll(formActivity.viewModel.bottomButtonData, "tap", null, null, null)
                    // With no adapter the size is 0, so the scan below immediately ends with
                    // position -1 and the form goes on to submit.
                    val size = formActivity.adapter?.items?.size ?: 0
                    // Find the first form field that failed validation
                    var position = 0
                    // Finds the index of the first FormFieldDataType2 whose isValid is exactly
                    // false; items of other types and a null isValid count as passing. Example:
                    // with items [header, valid field, invalid field], the loop stops at 2. If no
                    // item fails, position becomes -1.
                    while (true) {
                        if (position >= size) {
                            position = -1
                            break
                        }
                        val item = formActivity.adapter?.items?.let { getOrNull(position, it) }
                        val formFieldDataType2 = item as? com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
                        if (formFieldDataType2 != null && formFieldDataType2.isValid == false) {
                            break
                        }
                        position++
                    }
                    if (position != -1) {
                        // The payload asks that one row's renderer to show its validation state.
                        // The return stops the bottom button's action from running while any field
                        // is invalid.
                        formActivity.adapter?.notifyItemChanged(position, FormFieldType2Renderer.Payload2.ValidationRequest(true))
                        return
                    }
                    // The action comes from the latest form response in the live data, not from
                    // the bottomButtonData tracked above, so a missing response means nothing is
                    // resolved.
                    val clickAction = formActivity.viewModel.formResponseLiveData.value?.response?.bottomButton?.buttonData?.clickAction
                    if (clickAction != null) {
                        formActivity.resolveClickActions(clickAction)
                    }
                }
            };
            4 -> {
                val activity = target as SaveSharedAddressActivity
                activity.viewModel.onSaveAddrButtonClicked()
            };
            5 -> (target as EmailSignupFragment).activityViewModel?.resetState();
            6 -> {
                val viewModel = (target as com.application.zomato.login.v2.MultiLinkedAccountFragment).viewModel
                LoginAnalytics.sendLoginEvent("link_account_user_selection", "app_login", item = "create_account")
                // The new-account request carries the phone number already held by the view model,
                // and the analytics event is sent before it.
                viewModel.mutableEvents.value = LoginPageEvent.HandleCreateNewAccountButtonClick(viewModel.phoneNumber)
            };
            7 -> {
                val activity = target as LoginConsentActivity
                // Resolves the lazily created view model
                activity.viewModel
                val currentData = activity.button2.currentData
                if (currentData != null) {
                    UIKitDataTrackerProviderImpl.trackAll(currentData, "tap", null, null, null)
                }
                // Tracking runs only when the button has data, but handleClickAction is always
                // called and may receive a null action.
                activity.handleClickAction(activity.button2.currentData?.clickAction)
            };
            // takeIf yields null for a finishing activity, so a second tap during finish does not
            // trigger back navigation again.
            8 -> (target as ResMenuCartActivity).takeIf { !it.isFinishing }?.onBackPressed();
            9 -> (target as MediaShowCaseFragment).toggleMute();
            // Hands the clicked view itself to the holder's listener, which is the only use of the
            // view parameter.
            10 -> (target as LocationViewHolder).interactionListener.onViewClicked(view);
            11 -> {
                val viewHolder = target as ReviewPhotoUploadProgressViewHolder
                viewHolder.listener?.let { listener ->
                    listener.onRetryClicked(viewHolder.stateValue, viewHolder.uploadProgressData?.state?.type)
                }
            };
            12 -> {
                val viewModel = target as com.application.zomato.npsreview.viewmodel.NpsPageViewModel
                // Offline taps are dropped silently, so the page is requested again only when a
                // connection exists.
                if (com.zomato.commons.network.utils.NetworkUtils.isNetworkConnected()) {
                    viewModel.requestPage()
                }
            };
            13 -> {
                val holder = target as com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingViewHolder
                // Taps while the pill is hidden are ignored. When it is visible, tracking runs
                // even if there is no click action or no communicator to handle it.
                if (holder.isPillVisible) {
                    UIKitDataTrackerProviderImpl.trackAll(holder.assistedBuyingData, "tap", null, null, null)
                    holder.assistedBuyingData?.floatingPillWidget?.clickAction?.let { clickAction ->
                        com.library.zomato.ordering.utils.OrderingUtils.communicator?.handleItemAction(UploadManager.appContext, clickAction, null)
                    }
                }
            };
            14 -> {
                val activity = target as com.application.zomato.qrScanner.view.QrCaptureActivity
                PermissionHelper.ensureCameraPermission(activity)
            };
            15 -> {
                val fragment = target as com.application.zomato.reviewv2.views.ReviewDisplayFragment
                fragment.viewModel?.fetchReviews(false)
            };
            16 -> {
                val fragment = target as SubscriptionFragment
                val buttonData = fragment.viewModel?.footerContentLD?.value?.buttonData
                // trackAll is called even when there is no footer data, so it receives null in
                // that case.
                UIKitDataTrackerProviderImpl.trackAll(buttonData, "tap", null, null, null)
                // A null view model skips the action; the footer data is read again here, so it
                // reflects the live data value at this moment.
                fragment.viewModel?.let { viewModel ->
                    viewModel.resolveAction(viewModel.footerContentLD?.value?.buttonData?.clickAction)
                }
            };
            17 -> {
                val fragment = target as com.application.zomato.tabbed.fragment.DiningTabsFragment
                // Called through the class with the fragment passed in, not as a method on the
                // instance.
                com.application.zomato.tabbed.fragment.DiningTabsFragment.trackSearchEntry(fragment)
            }
            // Submits with a null query.
            18 -> (target as com.application.zomato.tabbed.fragment.TabsFragment).submitSearchQuery(null)
            19 -> {
                val fragment = target as com.application.zomato.tabbed.home.HomeLocationFragment
                com.library.zomato.jumbo2.JumboLogger.logEvent(
                    com.library.zomato.jumbo2.tables.CustomEventMetric.TrackingEvent().apply {
                        // The event name comes from the fragment and the session id from the
                        // current location session. The event is logged before the location
                        // request starts.
                        eventName = fragment.currentLocationTappedEvent
                        sessionId = com.library.zomato.ordering.location.LocationSession.getSessionId()
                    }.build()
                )
                fragment.requestLocation()
            };
            20 -> (target as com.application.zomato.user.FoodiesFollowActivity).finish();
            21 -> {
                val fragment = target as com.application.zomato.user.contactPermissions.view.ContactPermissionsTabFragment
                // A null click action does nothing.
                fragment.response?.bottomButton?.clickAction?.let { fragment.interaction.onItemAction(it, com.application.zomato.user.contactPermissions.view.ApiActionToastCallback(fragment)) };
            };
            22 -> (target as com.application.zomato.user.profile.views.ProfileFragment).shareProfile();
            23 -> (target as com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment).sendPhoneOtp();
            24 -> (target as com.application.zomato.zomatoPay.success.ZomatoPaySuccessActivity).finish();
            25 -> (target as com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment).handleClick();
            26 -> {
                val data = target as ButtonData
                // Clicks are not tracked when the button data disables click tracking. Nothing is
                // logged either when there is no logger.
                if (!data.disableClickTracking()) {
                    val tracker = com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()
                    tracker?.trackClick(data)
                }
            };
            // Runs the reset button's own registered click listener, so the tip reset follows that
            // button's logic.
            27 -> (target as com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipViewHolder).resetButton.callOnClick();
            // With no interaction set, the tap does nothing.
            28 -> (target as com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView).interaction?.onCopyIncrementClicked();
            else -> (target as TypeCategoryGridView).listener?.onTypeCategoryGridClicked(target.snippetData);
        }
    }
}
