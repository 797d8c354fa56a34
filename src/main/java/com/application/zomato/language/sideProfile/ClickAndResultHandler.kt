/*
 * Implements one listener class for several interfaces, choosing what each callback does from the
 * integer type. onClick treats type as a case code and casts target to the matching screen or view
 * model before calling its reload or retry method. onFailure treats target as an Activity and type
 * as the request code for resolving a Play Services error. invoke treats target as a Timeline and
 * type as the change reason for a player listener. A target whose runtime class does not match the
 * chosen case throws ClassCastException at the cast.
 */
package com.application.zomato.language.sideProfile

import android.app.Activity
import android.view.View
import com.application.zomato.R
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel
import com.application.zomato.user.genericlisting.viewmodel.GenericListingViewModel
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.application.zomato.user.profile.viewModel.ProfileViewModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Player
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel.TipsCartVMImpl
import com.library.zomato.ordering.feedback.repo.FeedbackPageContract
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.library.zomato.ordering.preferences.domain.UserPreferenceViewModelImpl
import com.library.zomato.ordering.utils.ChatEventTracker
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetVMImpl
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.network.LoadState
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantReviewViewModel
import com.zomato.ui.atomiclib.data.interfaces.ClickListener
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import payments.zomato.wallet.autopay.ZWalletAutoPayVMImpl
import payments.zomato.wallet.dashboard.view.ZWalletDashboardFragment

/**
 * Shared listener whose behaviour is selected by [type]; [target] is the object the action runs on.
 */
class ClickAndResultHandler(
    val target: Any?,
    val type: Int
) : ClickListener, RefreshClickListener, OnFailureListener, ListenerSet.Event<Any> {
    /**
     * Each branch casts target to the class that fits its code, so code and target must be chosen
     * together; a code not listed here does nothing.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as GenericFormViewModel).fetchFormData()
            // Codes 1, 3 and the else branch stand in ClickAndResultHandlerUnheldCases.kt (nothing builds
            // ClickAndResultHandler for them).
            4 -> (target as CoverPhotosViewModel).repository.fetchCoverPhoto()
            5 -> (target as GenericListingViewModel).fetchData()
            6 -> (target as BeenHereFragment).dataSource?.invalidate()
            7 -> (target as ProfileViewModel).fetchData()
            8 -> (target as TipsCartVMImpl).loadCart()
            9 -> (target as FeedbackPageContract).fetchData()
            // On code 10, a no-content state leads back out of the screen, while any other state
            // asks the view model to retry.
            10 -> {
                val fragment = target as ConfirmLocationFragment
                // getLoadState().value may be null, which counts as not NO_CONTENT and so leads to
                // a retry.
                if (fragment.viewModel.getLoadState().value == LoadState.NO_CONTENT) {
                    fragment.activity?.onBackPressed()
                } else {
                    fragment.viewModel.onRetryClicked()
                }
            }
            11 -> (target as UserPreferenceViewModelImpl).fetchPreferenceOptions()
            12 -> (target as GenericBottomSheetVMImpl).fetchBottomSheetData()
            // Code 13 does not reload anything; it asks for media permission again for
            // SelectMediaActivity, with the storage rationale text.
            13 -> PermissionHelper.ensureMediaPermission(target as SelectMediaActivity, false, R.string.permission_storage_rationale)
            // Code 14 forwards the click only when review data with a review exists and
            // listenerRef still yields a listener; otherwise the click is dropped silently.
            14 -> {
                val viewModel = target as RestaurantReviewViewModel
                if (viewModel.reviewData?.review != null) {
                    val listener = viewModel.listenerRef.get()
                    if (listener != null) {
                        listener.onReviewClicked(viewModel.reviewData!!.review)
                    }
                }
            }
            15 -> (target as ZWalletAutoPayVMImpl).refreshData()
        }
    }

    /**
     * target must be an Activity here, because the cast happens before the error is looked at,
     * even for errors that are only logged.
     */
    override fun onFailure(error: Exception) {
        val activity = target as Activity
        if (error is ResolvableApiException) {
            try {
                // type is passed as the request code, so the activity gets the same number back in
                // its result callback and can tell which resolution finished.
                error.startResolutionForResult(activity, type)
            } catch (e: Exception) {
                // Failure to launch the resolution is logged rather than rethrown, so the failure
                // callback never throws after the cast.
                ChatEventTracker.INSTANCE.logException(e, true)
            }
        } else {
            ChatEventTracker.INSTANCE.logException(error, true)
        }
    }

    /**
     * Passes target (the timeline) and type, in that order, to the listener's onTimelineChanged.
     */
    override fun invoke(listener: Any) {
        (listener as Player.Listener).onTimelineChanged(
            target as Timeline,
            type
        )
    }
}
