// Codes of ClickAndResultHandler's onClick that nothing in the source constructs: the project builds
// ClickAndResultHandler only for codes 2, 7, 10, 13 and 14. Codes 1, 3 and the else branch need members the
// source does not hold (NitroUnlockViewModel's fetcher, LoadingErrorStateData's retry listener, the wallet
// dashboard's domain component), so they stay outside the build. onClick does not call this function; the
// codes' lines stand here as they stood in its when.
package com.application.zomato.language.sideProfile

import android.app.Activity
import android.view.View
import com.application.zomato.R
import com.application.zomato.red.nitro.unlockflow.viewModel.NitroUnlockViewModel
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

internal fun ClickAndResultHandler.unheldOnClick(v: View?) {
        when (type) {
            1 -> (target as NitroUnlockViewModel).dataFetcher.fetchData()
            3 -> (target as LoadingErrorStateData).retryClickListener?.onClick(v)
            else -> (target as ZWalletDashboardFragment).getDomainComponent()?.loadData()
        }
}
