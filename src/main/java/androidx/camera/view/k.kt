/*
 * Turns the results of several screens' data streams into values their observers use, and acts as
 * a retry click handler for several screens. Each instance pairs a target object with an integer.
 * apply and onClick both switch on that integer and cast the target to whatever type the chosen
 * branch expects, so the same integer selects unrelated bodies in the two methods. Most apply
 * branches read a Resource wrapper, turn its SUCCESS, ERROR or LOADING status into UI data, and
 * push side results into the target view model as they go. The video-player branch of apply
 * creates a second instance with index 10 to serve as its error overlay's retry listener, which
 * sends clicks back to that view model's repository.
 */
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
import com.zomato.library.editiontsp.dashboard.EditionDashboardSnippetMapper
import com.zomato.library.editiontsp.dashboard.EditionDashboardViewModel
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardResponse
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import com.zomato.library.editiontsp.misc.helpers.EditionFormDeserializer
import com.zomato.library.editiontsp.misc.helpers.EditionFormViewDataBuilder
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import com.zomato.library.editiontsp.transactions.EditionTransactionResponse
import com.zomato.library.mediakit.photos.photo.fragments.PhotosParentFragment
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.util.ArrayList

import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletState
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.PayInfoPageVMImpl

/**
 * Shared mapping function and click listener; [index] selects which body runs for [target].
 */
class k(
    @JvmField val target: Any?,
    @JvmField val index: Int
) : Function<Any?, Any?>, RefreshClickListener {
    /**
     * The return type is Any? because each branch returns a different kind of value: a Resource of
     * list data, an overlay object, a wallet state, an integer code or null. Callers must know
     * which index they built to interpret the result. A target of the wrong type fails at the cast
     * with ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        // Any index not listed here falls through to the else branch, which expects a Resources
        // target and a payments Resource input.
        return when (index) {
            // Indexes 1, 8, 11 to 15 and 17 to 19 stand in kUnheldCases.kt (nothing builds k for them).
            // This body ignores input entirely. It always reports STREAMING and returns null.
            0 -> {
                (target as PreviewStreamStateObserver).updatePreviewStreamState(PreviewView.StreamState.STREAMING)
                null
            }
            2 -> {
                // The QR branch returns the resolved action data on success and null otherwise. It
                // reports failures through resolvingFailedLD rather than through the return value.
                val viewModel = target as QrScanViewModel
                (input as Resource<QrResolvedData?>).run {
                    when (status) {
                        Resource.Status.SUCCESS -> {
                            // The tracking call carries the view model's manual flag as var5, so
                            // analytics can tell the two entry paths apart.
                            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(
                                data,
                                "data_validated",
                                mapOf("var5" to viewModel.manualFlag)
                            )
                            // Both SUCCESS and ERROR schedule the same dismiss runnable after
                            // delayMillis, so the scanner UI is dismissed whichever way resolution
                            // ends.
                            viewModel.handler.postDelayed(viewModel.dismissRunnable, viewModel.delayMillis)
                            data?.actionData
                        }
                        Resource.Status.ERROR -> {
                            viewModel.handler.postDelayed(viewModel.dismissRunnable, viewModel.delayMillis)
                            // When the response carries a blocker bottom sheet, that sheet is
                            // shown. Otherwise the failure falls back to a plain message, using
                            // the server message if present or else the generic QR error string.
                            data?.blockerData?.bottomSheet?.let {
                                viewModel.resolvingFailedLD.postValue(
                                    ZQRResolvingFailedData(
                                        bottomSheetData = ZDineBottomSheetData.fromBlockerData(it)
                                    )
                                )
                            } ?: run {
                                viewModel.resolvingFailedLD.postValue(
                                    ZQRResolvingFailedData(
                                        message = message
                                            ?: ResourceHelper.getString(R.string.qr_scan_error_msg)
                                    )
                                )
                            }
                            null
                        }
                        Resource.Status.LOADING -> {
                            // The repository's status is set to loading only while
                            // onAfterResolvingCalled is false, so the loading state is not pushed
                            // again once resolution has finished.
                            if (!viewModel.onAfterResolvingCalled) {
                                viewModel.repository.statusLiveData.value = Resource.loading()
                            }
                            null
                        }
                    }
                }
            }
            3 -> {
                val viewModel = target as DiningHomeListViewModel
                (input as Resource<SearchAPIResponse?>).run {
                    when (status) {
                        Resource.Status.SUCCESS -> {
                            // Header, search bar, general response info and common filters are all
                            // refreshed from the response before the list is built. These updates
                            // happen even when the list later turns out to be empty.
                            viewModel.sendTopHeaderItems(data)
                            viewModel.sendSearchBarData(Resource.success(data?.searchBarData))
                            viewModel.updateInformationFromResponse(data)
                            viewModel.updateCommonFilterList(data?.filterInfo)
                            val itemsList = ArrayList<SnippetResponseData>()
                            data?.headerSnippets?.items?.let { headerSnippetsList ->
                                if (headerSnippetsList.isNotEmpty() && viewModel.requestType != RequestType.LOAD_MORE) {
                                    itemsList.addAll(
                                        if (viewModel.requestType != RequestType.FILTERS || viewModel.currentFilterInfo?.reloadDataBelowFilterRail != true) headerSnippetsList else emptyList()
                                    )
                                }
                            }
                            // Results always follow any header snippets, so the headers stay at
                            // the top of the list.
                            data?.results?.let {
                                itemsList.addAll(it)
                            }
                            viewModel.updateStorySnippets(itemsList)
                            // The combined items, together with any tooltips, go to
                            // extractRvDataFromResult, and filterItemsToAnimate then trims the
                            // result according to the current request type.
                            val rvList = viewModel.filterItemsToAnimate(
                                viewModel.extractRvDataFromResult(itemsList, data?.tooltips), viewModel.requestType
                            )
                            if (rvList.isNotEmpty()) {
                                // The page_success event is tracked only for NORMAL or INITIAL
                                // requests that produced rows, so it fires neither for paging nor
                                // for filter refreshes.
                                data?.takeIf {
                                    viewModel.requestType == RequestType.NORMAL || viewModel.requestType == RequestType.INITIAL
                                }?.let { searchData ->
                                    OrderingUiKit.tracker.trackEvent(searchData, "page_success")
                                }
                                Resource.success(rvList)
                            } else if (viewModel.requestType == RequestType.LOAD_MORE) {
                                viewModel.updateHasMore(false)
                                Resource.success(rvList)
                            } else {
                                Resource.error()
                            }
                        }
                        Resource.Status.LOADING -> {
                            // The search bar gets its own loading or error Resource alongside the
                            // list's, so both parts of the screen show the same state.
                            viewModel.sendSearchBarData(Resource.loading())
                            Resource.loading(null)
                        }
                        Resource.Status.ERROR -> {
                            viewModel.sendSearchBarData(Resource.error(message))
                            Resource.error(message)
                        }
                    }
                }
            }
            4 -> {
                // Prefetched results are applied the same way as a live response. The branch
                // returns whatever extractRvDataFromResult builds, without wrapping it in a
                // Resource.
                val viewModel = target as HomeListViewModel
                (input as PrefetchedResultModel).let { model ->
                    viewModel.sendTopHeaderItems(model.searchResponse)
                    viewModel.sendSearchBarData(Resource.success(model.searchResponse?.searchBarData))
                    viewModel.updateInformationFromResponse(model.searchResponse)
                    // The filter info from the search response takes precedence. The model's own
                    // filterInfo is used only when the response or its filter info is null.
                    viewModel.setFilterInfo(model.searchResponse?.filterInfo ?: model.filterInfo)
                    viewModel.updateCommonFilterList(model.searchResponse?.filterInfo ?: model.filterInfo)
                    viewModel.updateStorySnippets(model.results)
                    viewModel.extractRvDataFromResult(model.results, model.searchResponse?.tooltips)
                }
            }
            5 -> {
                // The input is ignored. The result is an integer code: 0 when there is no network,
                // -1 when the load state is NO_CONTENT, and 1 otherwise. The network check comes
                // first, so when offline the result is 0 whatever the load state is.
                val viewModel = target as ConfirmLocationViewModel
                when {
                    !NetworkUtils.isNetworkConnected() -> 0
                    viewModel.getLoadState().value == LoadState.NO_CONTENT -> -1
                    else -> 1
                }
            }
            6 -> {
                val viewModel = target as SearchViewModel
                (input as PrefetchedResultModel).let { prefetchedResultModel ->
                    viewModel.handleSearchResponse(prefetchedResultModel.searchResponse)
                    // As in the home branch, response filter info is preferred over the prefetched
                    // model's own filter info.
                    viewModel.filterInfo = prefetchedResultModel.searchResponse?.filterInfo
                        ?: prefetchedResultModel.filterInfo
                    viewModel.updateCommonFilterList(
                        prefetchedResultModel.searchResponse?.filterInfo
                            ?: prefetchedResultModel.filterInfo
                    )
                    val rvList =
                        viewModel.buildRvData(prefetchedResultModel.searchResponse, prefetchedResultModel.results)
                    // A prefetched response that builds no rows is reported as an error rather
                    // than as an empty success.
                    if (rvList.isNotEmpty()) {
                        Resource.success(rvList)
                    } else {
                        Resource.error()
                    }
                }
            }
            7 -> {
                // Every status returns the same overlayData object after changing it in place.
                // Overlay type 0 is used for success, 1 for error and 2 for loading. Observers
                // therefore receive the same reference each time.
                val viewModel = target as FullScreenVideoPlayer1PageVM
                (input as Resource<*>).run {
                    when (status) {
                        Resource.Status.SUCCESS -> {
                            viewModel.overlayData.setOverlayType(0)
                            viewModel.overlayData
                        }
                        Resource.Status.ERROR -> {
                            viewModel.overlayData.setOverlayType(1)
                            viewModel.overlayData.setSizeType(1)
                            // The no-content view type is 1 when the device is online and 0 when
                            // it is offline, so the error overlay can tell a server failure apart
                            // from a lost connection.
                            viewModel.overlayData.setNcvType(if (NetworkUtils.isNetworkConnected()) 1 else 0)
                            // The retry listener is a new instance with index 10. Its onClick
                            // calls this view model's repository.fetchPage.
                            viewModel.overlayData.setNcvRefreshClickListener(k(viewModel, 10))
                            viewModel.overlayData
                        }
                        Resource.Status.LOADING -> {
                            viewModel.overlayData.setOverlayType(2)
                            viewModel.overlayData.setProgressBarType(1)
                            viewModel.overlayData.setSizeType(1)
                            viewModel.overlayData.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_black))
                            viewModel.overlayData
                        }
                    }
                }
            }
            // Success and loading are both mapped to loading-overlay data, with the flag false to
            // hide the overlay and true to show it. An error instead posts a message to
            // messageText, falling back to the generic error string, and returns null.
            9 -> {
                val viewModel = target as EditionFormBasicViewModel
                (input as Resource<*>).run {
                    when (status) {
                        Resource.Status.SUCCESS -> {
                            EditionTSPHelper.createLoadingOverlayData(false)
                        }
                        Resource.Status.LOADING -> {
                            EditionTSPHelper.createLoadingOverlayData(true)
                        }
                        Resource.Status.ERROR -> {
                            viewModel.messageText.postValue(
                                message ?: ResourceHelper.getString(R.string.something_went_wrong_generic)
                            )
                            null
                        }
                        else -> null
                    }
                }
            }
            10 -> {
                // A null Resource or null data gives an empty list. Otherwise the form template's
                // field list is copied into a mutable list and passed to curateItems with both
                // other arguments null.
                val data = (input as Resource<EditionFormGetResponseModel?>?)?.data
                if (data != null) {
                    EditionFormViewDataBuilder.curateItems(data.formTemplate?.formFieldList?.toMutableList<EditionFormDeserializer.TypeData?>(), null, null)
                } else {
                    emptyList<Any?>()
                }
            }
            16 -> {
                val viewModel = target as EditionDashboardViewModel
                (input as Resource<EditionDashboardResponse?>).run {
                    // Only SUCCESS maps the dashboard items. Any other status returns null and
                    // leaves the stored items unchanged.
                    if (status == Resource.Status.SUCCESS) {
                        val rvList = EditionSnippetMapper2(EditionDashboardSnippetMapper()).mapSnippets(data?.items)
                        // The view model keeps its own copy of the mapped rows, and any earlier
                        // selections are cleared because they referred to the previous list.
                        viewModel.dashboardItems = ArrayList(rvList)
                        viewModel.selectedIds = ArrayList()
                        rvList
                    } else {
                        null
                    }
                }
            }
            else -> {
                // The target here is a Resources object, used only to load the fallback error
                // text.
                val res = target as Resources
                (input as payments.zomato.network.Resource<GSONGenericAddWalletResponse?>).run {
                    when (status) {
                        // Success selects the returned wallet and carries the server message. An
                        // error carries the server message or the payments error string. Loading
                        // maps to Idle, so no wallet state is shown while the request is pending.
                        payments.zomato.network.Resource.Status.SUCCESS -> {
                            CreditLineWalletState.WalletSelected(data?.getzWallet()!!, data?.message)
                        }
                        payments.zomato.network.Resource.Status.ERROR -> {
                            CreditLineWalletState.Error(
                                message ?: res.getString(R.string.payments_error_message)
                            )
                        }
                        payments.zomato.network.Resource.Status.LOADING -> {
                            CreditLineWalletState.Idle
                        }
                    }
                }
            }
        }
    }

    /**
     * Every click re-triggers work on the target chosen by index. The view argument is never read.
     * These indices are independent of the ones used in apply.
     */
    override fun onClick(view: View?) {
        when (index) {
            // Indexes 1, 2 and 11 to 13 stand in kUnheldCases.kt (nothing builds k for them).
            0 -> {
                (target as GenericFormViewModel).fetchFormData()
            }
            3 -> {
                val activity = target as HomeActivity
                // A retry metric tagged with the tabbed-home failure type is sent before the
                // location search opens, so the click is recorded even if the search screen fails
                // to launch.
                val builder = CustomEventMetric.Builder()
                builder.eventName = "NO_CONTENT_VIEW_RETRY_CLICKED"
                builder.var1 = SCREEN_FAILURE_TYPE.TABBED_HOME_SCREEN_FAILURE.name
                Jumbo.sendEvent(builder.build())
                LocationKit.getLocationHelper().openLocationSearch(
                    activity,
                    LocationSearchActivityStarterConfig(SearchType.DEFAULT)
                )
            }
            4 -> {
                (target as CoverPhotosViewModel).repository.fetchCoverPhoto()
            }
            5 -> {
                (target as BeenHereFragment).dataSource?.invalidate()
            }
            6 -> {
                val viewModel = target as ProductListingViewModel
                // While a load-more is in progress, retry refetches the listing widget using the
                // saved query params. Otherwise it refetches the category data from the saved
                // listing model. If the needed field is null, the click does nothing.
                when {
                    viewModel.isLoadingMore.value == true -> {
                        viewModel.queryParams?.let { queryParams ->
                            viewModel.fetchPlpListingWidgetData(queryParams)
                        }
                    }
                    else -> {
                        viewModel.productListingModel?.let { productListingModel ->
                            viewModel.fetchProductCategoriesData(productListingModel)
                        }
                    }
                }
            }
            7 -> {
                (target as ChatInitHelper).startChat()
            }
            8 -> {
                val activity = target as OrderSummaryActivity
                // The current tab is reloaded by passing its id and true to loadTab.
                activity.presenter.loadTab(activity.tabId, true)
            }
            9 -> {
                val presenter = (target as ReferralActivity).presenter
                // A new load task is started on the shared thread pool only when the presenter is
                // active, its listener exists and the device is online. Otherwise the click is
                // ignored without any feedback.
                if (presenter.active) {
                    val referralView = presenter.listener
                    if (referralView != null &&
                        NetworkUtils.isNetworkConnected((referralView as ReferralViewImpl).activity.applicationContext)
                    ) {
                        // Each qualifying click creates and runs a new task with the presenter's
                        // current share type and city id.
                        ReferralLoadTask(presenter, presenter.shareType, presenter.cityId)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    }
                }
            }
            10 -> {
                (target as FullScreenVideoPlayer1PageVM).repository.fetchPage()
            }
            else -> {
                (target as PayInfoPageVMImpl).fetchData(null)
            }
        }
    }
}
