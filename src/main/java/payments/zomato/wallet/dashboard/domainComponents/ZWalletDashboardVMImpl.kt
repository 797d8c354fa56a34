/*
 * Loads the wallet dashboard through the repository, turns each response into recycler rows, and
 * routes snippet clicks to the LiveData streams. performAction, onPullToRefresh, getLoadMoreData
 * and onPillClick can each end in loadPage. loadPage cancels any running load, fetches on the IO
 * dispatcher and posts the outcome on errorLD: first loading, then error or success.
 * transactionRows keeps the state shared between loads: pagingData, selectedCategory, and the
 * pills with their pill-id-to-category map, which only a full load rebuilds and onPillClick reads.
 * Click callbacks hand their action to dispatchAction, which picks a stream by the type of the
 * action's data.
 */
package payments.zomato.wallet.dashboard.domainComponents

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.wallet.commons.SnippetListBuilder
import payments.zomato.wallet.commons.utils.OtpRequestModel
import payments.zomato.wallet.commons.utils.ZWalletAPIData
import payments.zomato.wallet.dashboard.data.ZWalletPagingData
import payments.zomato.wallet.dashboard.data.ZWalletTransactionBottomSheetResponse
import payments.zomato.wallet.dashboard.data.ZWalletTransactionCategoryData
import payments.zomato.wallet.dashboard.data.ZWalletTransactionItemData
import payments.zomato.wallet.rechargeCart.data.ZWalletPillData

/**
 * The wallet dashboard: the page's snippets, then the transaction category pills and the selected
 * category's transactions. Each stream carries what its fragment observer reads (see
 * ZWalletDashboardFragment.onViewInflated). TAB_REFRESH is the reload of one category after a pill
 * tap; its rows replace the transactions after the pill row.
 */
class ZWalletDashboardVMImpl(
    private val repository: DashboardRepository,
    private val snippetListBuilder: SnippetListBuilder,
    private val apiData: ZWalletAPIData?
) : ViewModel(), DashboardViewModel {

    override val rvItemsLD = MutableLiveData<List<UniversalRvData>>()
    override val headerLD = MutableLiveData<TextData>()
    /** The promo snippet to drop from the list. */
    override val footerLD = MutableLiveData<UniversalRvData?>()
    /** Alerts shown as a popup. */
    override val pageLoadingLD = MutableLiveData<AlertData>()
    override val overlayLD = MutableLiveData<NitroOverlayData>()
    override val actionItemDataLD = MutableLiveData<ActionItemData>()
    /** Stops the pull-to-refresh spinner. */
    override val navigationLD = MutableLiveData<Unit>()
    /** Transaction details sheet. */
    override val dialogLD = MutableLiveData<ZWalletTransactionBottomSheetResponse>()
    /** OTP verification request. */
    override val bottomSheetLD = MutableLiveData<OtpRequestModel>()
    /** The page load as a Resource, read together with requestTypeLD. */
    override val errorLD = MutableLiveData<Resource<List<UniversalRvData>>>()
    override val showToastLD = MutableLiveData<String>()
    /** The category pills with their new selection. */
    override val snackbarLD = MutableLiveData<List<ZWalletPillData>>()
    override val shimmerVisibilityLD = MutableLiveData<Boolean>()

    /**
     * False when no category is selected or when its shouldLoadMore is null or false; the
     * selection is recomputed from every response that transactionRows reads.
     */
    override val hasMore: Boolean
        get() = selectedCategory?.shouldLoadMore == true

    /**
     * Set at the start of each loadPage, before loading is posted, so the type is in place before
     * any Resource of that load reaches errorLD.
     */
    override var requestTypeLD: RequestType = RequestType.NORMAL
        private set

    private var isPullRefreshing = false
    private var job: Job? = null
    private var pagingData: ZWalletPagingData? = null
    private var selectedCategory: ZWalletTransactionCategoryData? = null
    private val pills = ArrayList<ZWalletPillData>()
    /**
     * Filled only by a full load that adds pills. onPillClick looks up a tapped pill's category
     * here, so a pill that the last full load did not record is ignored.
     */
    private val categoryByPillId = HashMap<String?, ZWalletTransactionCategoryData>()

    private val exceptionHandler = DashboardExceptionHandler(CoroutineExceptionHandler, this)

    /**
     * Dispatches the action if there is one, then always reloads with no postback params, so a
     * call with a null action still refreshes the page as requestType.
     */
    override fun performAction(actionData: ActionItemData?, requestType: RequestType) {
        actionData?.let { dispatchAction(it) }
        loadPage(requestType, null)
    }

    override fun onPullToRefresh() {
        // A refresh while a load runs only stops the spinner.
        if (job?.isActive == true) {
            navigationLD.postValue(Unit)
            return
        }
        loadPage(RequestType.PULL_TO_REFRESH, null)
    }

    /**
     * Loads the next page of the selected category by its postBackParams. It does nothing without
     * a category or while a load runs, so scrolling during a load does not cancel it through
     * loadPage.
     */
    override fun getLoadMoreData() {
        val category = selectedCategory ?: return
        if (job?.isActive == true) return
        loadPage(RequestType.LOAD_MORE, category.postBackParams)
    }

    override fun setPullRefreshing(isRefreshing: Boolean) {
        isPullRefreshing = isRefreshing
    }

    private fun loadPage(requestType: RequestType, postbackParams: String?) {
        requestTypeLD = requestType
        errorLD.postValue(Resource.loading())
        val params = HashMap<String, String>()
        apiData?.pageSource?.let { params["page_source"] = it }
        postbackParams?.let { params["postback_params"] = it }
        // A new load replaces the previous one. The coroutine runs on the view model scope, and
        // withContext checks for cancellation when it returns, so a cancelled load posts no rows
        // once a newer one has started.
        job?.cancel()
        job = viewModelScope.launch(exceptionHandler) {
            val response = withContext(Dispatchers.IO) { repository.fetchDashboard(params) }
            val body = response.body()
            // A failed HTTP call, a missing body or a status of "failed" posts an error with the
            // body's message, which is null without a body; the header and rows are left as they
            // were.
            if (!response.isSuccessful || body == null || body.status == "failed") {
                errorLD.postValue(Resource.error(body?.message))
                return@launch
            }
            body.headerData?.title?.let { headerLD.postValue(it) }
            // LOAD_MORE gives the next page's transactions with no empty state. TAB_REFRESH gives
            // the new category's first page. Any other type rebuilds the whole list: snippets,
            // then title, pills and transactions.
            val items = when (requestType) {
                // Only the rows after the pill row change.
                RequestType.LOAD_MORE -> transactionRows(body.zWalletPagingData, false)
                RequestType.TAB_REFRESH -> transactionRows(body.zWalletPagingData, true)
                else -> snippetListBuilder.flattenResponses(body.results).apply {
                    addAll(transactionRows(body.zWalletPagingData, true, withPills = true))
                }
            }
            errorLD.postValue(Resource.success(items))
        }
    }

    /**
     * The selected category's transactions, or its empty state when a page has none. With
     * withPills the title and the pill row come first.
     */
    private fun transactionRows(
        data: ZWalletPagingData?,
        isFirstPage: Boolean,
        withPills: Boolean = false
    ): ArrayList<UniversalRvData> {
        val list = ArrayList<UniversalRvData>()
        // A response without paging data gives no rows and leaves pagingData, selectedCategory and
        // the pills as they were.
        data ?: return list
        pagingData = data
        if (withPills) {
            data.titleData?.let { snippetListBuilder.addTitleRvData(it, list) }
            // The pills and their map are rebuilt from this response, so pills from an earlier
            // load can no longer match a tap.
            pills.clear()
            categoryByPillId.clear()
            snippetListBuilder.addFiltersData(list, data) { category, pill ->
                pills.add(pill)
                categoryByPillId[pill.id] = category
            }
        }
        // The first category flagged selected wins, else the first one. For [A, B flagged] it is
        // B; for [A, B] with neither flagged it is A. An empty or null list leaves no category, so
        // hasMore turns false and getLoadMoreData stops.
        val category = data.zWalletCategoriesList?.firstOrNull { it.isSelected == true }
            ?: data.zWalletCategoriesList?.firstOrNull()
        selectedCategory = category
        val transactions = category?.transactionsList
        // With no transactions, only a first page gets an empty state: the category's if it has
        // one, else the page's. An empty later page adds no rows.
        if (!transactions.isNullOrEmpty()) {
            snippetListBuilder.addTransactionListRvData(list, transactions)
        } else if (isFirstPage) {
            (category?.tabsEmptyStateData ?: data.tabsEmptyStateData)?.let {
                snippetListBuilder.addEmptyStatePageData(list, it)
            }
        }
        return list
    }

    private fun dispatchAction(action: ActionItemData) {
        // AlertData goes to the popup stream and OtpRequestModel to the OTP sheet. ZWalletAPIData
        // opens the transaction sheet when it carries bottomSheetData; otherwise, as with any
        // other data, the whole action goes to actionItemDataLD.
        when (val data = action.actionData) {
            is AlertData -> pageLoadingLD.postValue(data)
            is OtpRequestModel -> bottomSheetLD.postValue(data)
            is ZWalletAPIData -> data.bottomSheetData?.let { dialogLD.postValue(it) }
                ?: actionItemDataLD.postValue(action)
            else -> actionItemDataLD.postValue(action)
        }
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, animate: Boolean) =
        dispatchAction(actionItemData)

    override fun onImageTextType43Click(item: ActionItemData?) {
        item?.let { dispatchAction(it) }
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        data?.clickAction?.let { dispatchAction(it) }
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?) {
        actionItemData?.let { dispatchAction(it) }
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        data?.clickAction?.let { dispatchAction(it) }
    }

    override fun onTextClicked(view: View, itemData: ZTextViewItemRendererData?) {}

    override fun onSuffixButtonClicked(textData: TextData?) {
        textData?.suffixButton?.clickAction?.let { dispatchAction(it) }
    }

    override fun onItemClick(transactionItemData: ZWalletTransactionItemData) {
        transactionItemData.clickAction?.let { dispatchAction(it) }
    }

    /**
     * A tap on the already selected category does nothing. Otherwise the last paging data's
     * categories and the pills move their selection to the tapped one. A copy of the pills is
     * posted, so a later rebuild cannot change the posted list, and the category is then reloaded
     * by its postBackParams.
     */
    override fun onPillClick(data: ZWalletPillData?) {
        val category = categoryByPillId[data?.id] ?: return
        if (category == selectedCategory) return
        pagingData?.zWalletCategoriesList?.forEach { it.isSelected = it == category }
        pills.forEach { it.isSelected = it.id == data?.id }
        snackbarLD.postValue(pills.toList())
        loadPage(RequestType.TAB_REFRESH, category.postBackParams)
    }

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        data?.buttonData?.clickAction?.let { dispatchAction(it) }
    }

    override fun bindSnippet(data: TextSnippetType4Data?) {}

    override fun updateSnippet(data: TextSnippetType4Data?) {}

    /**
     * The cleared snippet, which may be null, is posted on footerLD.
     */
    override fun clearSnippet(data: TextSnippetType4Data?) {
        footerLD.postValue(data)
    }
}
