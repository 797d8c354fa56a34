// Cases of n (n.kt) that nothing in the source constructs: the project builds n only for 13, 15, 18, 23, 25
// and 28 (and 0, in nCases.kt). These cases need members the source does not hold
// (DineTableReviewTabFragment.interaction.onViewReady, MenuRepository.getCuratorModel,
// DishSearchMenuCustomizationFragment.getRecyclerView/getContentView, MenuViewModel.clearOfferState,
// prepareSnapping/isConfirmedByUser() of case 26, SaveAddressRepo.loadStateLive), so they stay outside the
// build. n does not call this function; the cases' lines stand here as they stood in its when.
package com.google.firebase.firestore.local

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.daldelia.quickdelivery.common.custom.ZoomLayout
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.library.zomato.jumbo2.EventJsonMapper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.library.zomato.jumbo2.tables.PingRecord
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewTabFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSnappingTracker
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.rv.viewholders.PromoViewHolder2
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.DishSearchMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.menucart.views.PostBooleanEventRunnable
import com.library.zomato.ordering.order.address.v2.repo.ConfirmLocationRepo
import com.library.zomato.ordering.order.address.v2.repo.SaveAddressRepo
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.LoadState
import com.zomato.crystal.view.LoaderUtils
import com.zomato.ui.android.utils.GlobalStateHandler
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getItemAt

/**
 * The branch is chosen by a_5, and b is cast to the type that belongs to that number. Any value
 * without a branch falls through the when and does nothing.
 */
internal fun n.unheldRun() {
        when (a_5) {
            14 -> {
                val fragment = b as DineTableReviewTabFragment
                // The cast fails with ClassCastException if b is not a DineTableReviewTabFragment.
                fragment.interaction.onViewReady()
            }
            17 -> {
                val viewModel = b as MenuFragmentViewModelImpl
                // The curator update runs only when a curator model exists, while booleanLiveData
                // is set to true either way.
                if (viewModel.menuRepository.getCuratorModel() != null) {
                    viewModel.updateCurator("curation_source_filter_update")
                }
                viewModel.booleanLiveData.setValue(true)
            }
            22 -> {
                val fragment = b as DishSearchMenuCustomizationFragment
                // The peek height is 90% of the screen height, truncated toward zero. A screen
                // height of 2000 gives 1800, and 1999 gives 1799 (from 1799.1). The content view
                // takes this height, and the list takes whatever getBottomButtonOffset returns for
                // it.
                val peek = (ViewUtils.getScreenHeight().toDouble() * 0.9).toInt()
                val recyclerView = fragment.getRecyclerView()
                ViewUtils.setViewHeight(fragment.getBottomButtonOffset(peek), recyclerView)
                ViewUtils.setViewHeight(peek, fragment.getContentView())
                fragment.setPeekHeight(peek)
            }
            24 -> {
                val menuFragment = b as MenuFragment
                // Work goes ahead only when the fragment is added and its activity is neither
                // finishing nor destroyed. If menuViewModel is null at that point, nothing is
                // cleared.
                val fragment: Fragment? = if (menuFragment.isAdded) menuFragment else null
                fragment?.activity?.let {
                    val validActivity = if (!it.isFinishing() && !it.isDestroyed()) it else null
                    if (validActivity != null) {
                        menuFragment.menuViewModel?.clearOfferState()
                    }
                }
            }
            26 -> {
                val repo = b as ConfirmLocationRepo
                repo.prepareSnapping()
                val locationHelper = LocationController.LocationHelper.getInstance()
                val lastLocationAccuracy = locationHelper.locationStore.lastLocation?.accuracy?.toInt()
                val locationAccuracyPreference = LocationController.LocationHelper.getInstance().accuracyPreference.toInt()
                // Uses the last fix's accuracy unless it is worse than the configured limit.
                val accuracy = if (lastLocationAccuracy == null || (locationAccuracyPreference != 0 && lastLocationAccuracy > locationAccuracyPreference)) locationAccuracyPreference else lastLocationAccuracy
                // Examples of the accuracy choice: with no last fix, the preference is used. With
                // a preference of 0 there is no limit, so the last fix's accuracy is used. With a
                // preference of 50, a last accuracy of 80 gives 50 and 30 gives 30. An accuracy of
                // 80.7 is truncated to 80 before the comparison.
                val snappingConfig = ZomatoLocation.GPSSnappingConfig.Companion.findSnappingConfig(accuracy, LocationController.LocationHelper.getInstance().locationStore.gpsSnappingConfig?.addAddressConfig)
                var snapped = false
                if (snappingConfig != null) {
                    // A found config is applied only in address flow 2, only while there is no
                    // user address and only while the init model is not confirmed by the user.
                    val shouldConsider = repo.isAddressFlow2() && repo.getUserAddress() == null && !repo.initModel.isConfirmedByUser()
                    if (shouldConsider) {
                        repo.snappingConfig.setValue(snappingConfig)
                        snapped = true
                    }
                }
                // The snapped config is sent whenever no config was applied, whether none was
                // found or it was not considered. clearStarterState runs on every path.
                if (!snapped) {
                    LocationSnappingTracker.sendSnappedConfig()
                }
                repo.clearStarterState()
            }
            27 -> {
                val repo = b as SaveAddressRepo
                // Load state is set to LOADED with no condition, each time this case runs.
                repo.loadStateLive.setValue(LoadState.LOADED)
            }
        }
}
