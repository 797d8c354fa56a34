// Cases of k (k.kt) that nothing in the source constructs: the project builds k only for apply index 2
// (QrScanViewModel), apply's last branch (CreditLineWalletViewModel) and onClick indexes 3, 5 and 10
// (HomeEventObserver, ScreenObserver, k itself). These cases need classes and members the source does
// not hold (ResMenuViewModelImpl.mapResource, CrystalFragmentV2VMImpl's errorEvent/alertDataEvent/
// updateLoadingState, the edition and gamification view models and their mapResource, TriviaQuizViewModel,
// EditionTransactionsViewModel, QrScanRepository.putOnHoldForTooltip, UnlockFlowRepository.loadData,
// PhotoAlbumViewModel, PhotosParentFragment.photoData.refresh, ReviewSnippetViewModel), so they stay
// outside the build. k does not call these functions; the cases' lines stand here as they stood in its whens.
package androidx.camera.view

import android.content.res.Resources
import android.os.AsyncTask
import android.view.View
import androidx.arch.core.util.Function
import com.application.zomato.R
import com.application.zomato.language.sideProfile.GenericFormViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.application.zomato.qrScanner.data.QrResolvedData
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.application.zomato.qrScanner.domain.QrScanViewModel
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowViewModel
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel
import com.library.zomato.chat.ChatInitHelper
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.home.DiningHomeListViewModel
import com.library.zomato.ordering.home.HomeListViewModel
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.order.address.v2.viewmodels.ConfirmLocationViewModel
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.referral.ReferralActivity
import com.library.zomato.ordering.order.referral.ReferralLoadTask
import com.library.zomato.ordering.order.referral.ReferralViewImpl
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.uikit.OrderingUiKit
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.edition.form.basic.viewmodels.EditionFormBasicViewModel
import com.zomato.edition.options.EditionKYCOptionsViewModel
import com.zomato.edition.poller.EditionPollerViewModel
import com.zomato.gamification.trivia.generic.TriviaGenericViewModel
import com.zomato.gamification.trivia.models.TriviaServerStatusResponseData
import com.zomato.gamification.trivia.quiz.TriviaQuizViewModel
import com.zomato.library.editiontsp.cardactivation.EditionCardActivationViewModel
import com.zomato.library.editiontsp.dashboard.EditionDashboardSnippetMapper
import com.zomato.library.editiontsp.dashboard.EditionDashboardViewModel
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardResponse
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import com.zomato.library.editiontsp.misc.helpers.EditionFormDeserializer
import com.zomato.library.editiontsp.misc.helpers.EditionFormViewDataBuilder
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import com.zomato.library.editiontsp.redeem.EditionRedeemSheetViewModel
import com.zomato.library.editiontsp.reward.RewardViewModel
import com.zomato.library.editiontsp.transactions.EditionTransactionResponse
import com.zomato.library.editiontsp.transactions.EditionTransactionsViewModel
import com.zomato.library.mediakit.photos.album.PhotoAlbumViewModel
import com.zomato.library.mediakit.photos.photo.fragments.PhotosParentFragment
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewSnippetViewModel
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.ArrayList
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletState
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.PayInfoPageVMImpl

/**
 * Maps input by index for indexes 1, 8, 11 to 15 and 17 to 19; any other index returns null. Each
 * branch casts target and input to the types it expects, so a mismatch throws ClassCastException.
 * Most branches return what a static mapResource on the view model class gives; indexes 8, 14 and
 * 19 build the result here.
 */
internal fun k.unheldApply(input: Any?): Any? {
        return when (index) {
            1 -> {
                // The resource is passed on as it is, and no status check is made at this point.
                ResMenuViewModelImpl.mapResource(target as ResMenuViewModelImpl, input as Resource<*>)
            }
            8 -> {
                val viewModel = target as CrystalFragmentV2VMImpl
                val resource = input as Resource<AlertData?>
                // ERROR sets errorEvent to Event(true); SUCCESS wraps the data in alertDataEvent
                // and then calls updateLoadingState(false, null); any other status changes
                // nothing.
                when (resource.status) {
                    Resource.Status.ERROR -> {
                        viewModel.errorEvent.value = Event(true)
                    }
                    Resource.Status.SUCCESS -> {
                        viewModel.alertDataEvent.value = Event(resource.data)
                        viewModel.updateLoadingState(false, null)
                    }
                    else -> {
                    }
                }
                // resource.data is returned for every status, so an ERROR resource that carries
                // data still passes it to the caller.
                resource.data
            }
            11 -> {
                // Indexes 11, 12, 13, 15, 17 and 18 repeat the pattern of index 1: cast target and
                // input, then return the static mapResource result for that view model.
                EditionKYCOptionsViewModel.mapResource(
                    target as EditionKYCOptionsViewModel,
                    input as Resource<EditionFormGetResponseModel?>
                )
            }
            12 -> {
                EditionPollerViewModel.mapResource(target as EditionPollerViewModel, input as Resource<Unit?>)
            }
            13 -> {
                TriviaGenericViewModel.mapResource(target as TriviaGenericViewModel, input as Resource<Unit?>)
            }
            14 -> {
                val viewModel = target as TriviaQuizViewModel
                (input as Resource<TriviaServerStatusResponseData?>).run {
                    // Both times are read only on SUCCESS; a missing quizConfig, gameStartTime,
                    // data or currentServerTimestamp makes the branch return null.
                    val gameStartTime = if (status == Resource.Status.SUCCESS) viewModel.quizConfig?.gameStartTime else null
                    val currentServerTimestamp = if (status == Resource.Status.SUCCESS) data?.currentServerTimestamp else null
                    if (gameStartTime != null && currentServerTimestamp != null) {
                        // For example, a server timestamp of 10000, a start time of 4000 and a
                        // timeOffset of 500 give 6500; a null timeOffset counts as 0, giving 6000.
                        currentServerTimestamp - gameStartTime + (viewModel.timeOffset ?: 0L)
                    } else {
                        null
                    }
                }
            }
            15 -> {
                EditionCardActivationViewModel.mapResource(
                    target as EditionCardActivationViewModel,
                    input as Resource<Unit?>
                )
            }
            17 -> {
                EditionRedeemSheetViewModel.mapResource(
                    target as EditionRedeemSheetViewModel,
                    input as Resource<EditionFormGetResponseModel?>
                )
            }
            18 -> {
                RewardViewModel.mapResource(target as RewardViewModel, input as Resource<Unit?>)
            }
            19 -> {
                val viewModel = target as EditionTransactionsViewModel
                (input as Resource<EditionTransactionResponse?>).run {
                    // handleTransactionResponse runs for every status, before the status is
                    // checked, and may receive null data.
                    viewModel.handleTransactionResponse(data)
                    if (status == Resource.Status.SUCCESS) {
                        // Only SUCCESS maps the items, using a new EditionSnippetMapper2 on each
                        // call; a null response passes null items to mapSnippets.
                        EditionSnippetMapper2().mapSnippets(data?.items)
                    } else {
                        null
                    }
                }
            }
            else -> null
        }
}

/**
 * Starts an action on target by index; view is never read, and indexes other than 1, 2, 11, 12 and
 * 13 do nothing because the when has no else.
 */
internal fun k.unheldOnClick(view: View?) {
        when (index) {
            // Indexes 1, 2 and 11 call straight into the repository held by the target; each cast
            // throws if target is of another type.
            1 -> {
                (target as QrScanViewModel).repository.putOnHoldForTooltip()
            }
            2 -> {
                (target as UnlockFlowViewModel).repository.loadData()
            }
            11 -> {
                (target as PhotoAlbumViewModel).repository.fetchPhotoAlbums()
            }
            // A null photoData skips refresh with no other effect.
            12 -> {
                (target as PhotosParentFragment).photoData?.refresh()
            }
            13 -> {
                val viewModel = target as ReviewSnippetViewModel
                // openReview runs only when reviewRvData, its review and the result of
                // listenerRef.get() are all non-null; otherwise the click is ignored.
                viewModel.reviewRvData?.review?.let {
                    viewModel.listenerRef.get()?.openReview(it)
                }
            }
        }
}
