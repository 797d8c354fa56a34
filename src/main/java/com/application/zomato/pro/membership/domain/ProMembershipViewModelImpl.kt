/*
 * Drives the Pro membership screen: it loads and curates page data, and it handles activation-code
 * form submissions, which end in a plan-selection event, a direct purchase or an error. Work runs
 * in coroutines that are children of viewModelScope on the Default dispatcher, and network calls
 * switch to IO. Results, actions and failures all go to repo, whose pageState backs pageModel.
 * One-shot navigation goes out through SingleEventLiveData fields. pageData is written by loadPage
 * and read when form submissions are tracked. The event listener is subscribed to two EventBus
 * keys at construction and unsubscribed in onCleared.
 */
package com.application.zomato.pro.membership.domain

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.gold.newgold.cart.views.ScreenObserver
import com.application.zomato.pro.membership.data.ProMembershipPageModel
import com.application.zomato.pro.planPage.v1.data.ProHomePageData
import com.application.zomato.red.data.GoldActivationData
import com.library.zomato.ordering.utils.EventKeyProvider
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.crystal.data.AppStyleableHolder
import com.zomato.crystal.data.CrystalEventKey
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProMembershipViewModelImpl(
    private val initialPageData: ProHomePageData?,
    private val fetcher: ProMembershipRepository,
    private val curator: ProMembershipCurator,
    val repo: ProMembershipViewModel
) : ViewModel(), ProMembershipView, CoroutineScope {

    /**
     * Stays null until a loadPage coroutine receives its response, so form tracking before then
     * sends an empty view type.
     */
    private var pageData : ProHomePageData ?= null
    /**
     * Holds the running page load so that loadPage can drop a call while one is still active.
     */
    private var loadJob: Job? = null

    /**
     * Because the dispatcher is Default rather than Main, every LiveData update in this class uses
     * postValue.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

    override val pageModel: LiveData<ProMembershipPageModel> = repo.pageState
    override val retryEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    override val thankYouEvent: SingleEventLiveData<ProMembershipThankYouData> = SingleEventLiveData()
    override val planSelectEvent: SingleEventLiveData<ProMembershipPlanParams> = SingleEventLiveData()

    /**
     * Only records a tracking event, and nothing is shown here.
     */
    override fun showShareSnippet(type: ZShareSnippetDataType1) {
        type?.let {
            ProMembershipTrackingHelper.trackShareSnippetCopyTap(it)
        }
    }

    override fun showCopySnippet(type: ZShareSnippetDataType1) {
        type?.let {
            ProMembershipTrackingHelper.trackShareSnippetShareTap(it)
        }
    }

    override fun handleFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence) {
        val inputCode = inputFieldText.toString()

        // Any throwable in the form coroutine, including the explicit "data is null" throws below,
        // reaches repo as a FormFailure tagged with the submitted snippet.
        val handler = CoroutineExceptionHandler { _, throwable ->
            repo.handleError(ProMembershipFailure.FormFailure(Exception(throwable), type))
        }

        launch (handler) {

            // Clears any pending retry event before the form action and request start.
            retryEvent.postValue(null)
            repo.handleAction(ProMembershipAction.FormUpdateAction(type))
            val response = withContext(Dispatchers.IO) {
                fetcher.applyActivationCode(inputCode)
            }

            response.response?.let { activationData ->
                if (activationData.status == "success") {
                    // With showCart 1, all three of planId, amount and isActivationCodeApplied
                    // must be non-null to post plan params; if any one is null, the form handler
                    // receives an exception.
                    if (activationData.data?.showCart == 1) {
                        activationData.data?.let {
                            val planId = it.planId
                            val price = it.amount
                            val discount = it.isActivationCodeApplied
                            if(planId != null && price != null && discount != null) {
                                planSelectEvent.postValue(ProMembershipPlanParams(planId, price, discount))
                            } else {
                                throw Exception("GoldActivationResponse data is null")
                            }
                        }
                    } else {
                        // The purchase runs in the view model's scope, not as a child of this coroutine
                        this@ProMembershipViewModelImpl.launch(
                            ProMembershipExceptionHandler(this@ProMembershipViewModelImpl, type)
                        ) {
                            // Failures inside the purchase go to ProMembershipExceptionHandler,
                            // not to the form handler above.
                            makePurchaseCall(activationData)
                        }
                    }
                    // A success is tracked with an empty message, while a failure status is
                    // tracked with the server message.
                    ProMembershipTrackingHelper.trackActivationExtensionCodeApplied(
                        inputCode,
                        "",
                        true,
                        pageData?.viewType ?: ""
                    )
                } else {
                    ProMembershipTrackingHelper.trackActivationExtensionCodeApplied(
                        inputCode,
                        activationData.message,
                        false,
                        pageData?.viewType ?: ""
                    )
                }
            } ?: throw Exception("GoldActivationResponse data is null")

            // Runs for both success and non-success statuses; only a missing response skips it, by
            // throwing.
            repo.handleResult(
                ProMembershipResult.ResponseResult(response, type)
            )

        }
    }

    /**
     * Dismisses first, then creates the order; code 0 counts as success and posts the thank-you
     * page with a bundle of order identifiers.
     */
    private suspend fun makePurchaseCall(data: GoldActivationData) {
        repo.handleAction(ProMembershipAction.DismissAction)
        val orderResponse = withContext(Dispatchers.IO) {
            fetcher.createOrder(data)
        }
        if (orderResponse?.code == 0) {
            val bundle = Bundle()
            // Plan_Id is added only when the activation data carries a plan id.
            data.data?.planId?.let { bundle.putInt("Plan_Id", it) }

            bundle.putString("Transaction_ID", orderResponse.transactionID)
            bundle.putString("Subscription_ID", orderResponse.subscriptionId)
            thankYouEvent.postValue(
                ProMembershipThankYouData(orderResponse.thankYouPage, bundle)
            )
        } else {
            // Posts the bus event on Main before throwing, so the event is sent even though the
            // exception then ends the coroutine.
            withContext(Dispatchers.Main) {
                EventBus.post(EventMessage(AppStyleableHolder))
            }
            throw Exception("GoldPurchaseAction failed")
        }
    }

    override fun loadPage(setData: Boolean) {
        // A second call while a load is active returns at once; the retry lambda below gets past
        // this guard because the failed job is no longer active.
        if (loadJob?.isActive == true) return
        val handler = CoroutineExceptionHandler { _, throwable ->
            val pageType = repo.pageType
            ProMembershipTrackingHelper.trackPageLoadFailure(pageType)
            repo.handleError(ProMembershipFailure.RetryableFailure(Exception(throwable)) {
                loadPage(false)
            })
        }

        loadJob = launch(handler) {
            repo.handleAction(ProMembershipAction.RetryAction)
            val response = withContext(Dispatchers.IO) {
                // When initialPageData is present it is reused every time, retries included, and
                // the fetcher is not called.
                initialPageData ?: fetcher.getPageData(repo.extraParams)
            }
            pageData = response
            val curatedList = curator.curate(response.snippets)
            // An empty curation counts as a load failure, so the handler tracks it and offers a
            // retry.
            if (curatedList.isEmpty()) throw Exception("Curated list is empty")
            repo.handleResult(ProMembershipResult.ItemsResult(curatedList))
            val pageType = repo.pageType
            ProMembershipTrackingHelper.trackPageLoadSuccess(
                response,
                pageType,
                response.viewType ?: ""
            )
        }
    }

    /**
     * Declared before init because properties and init blocks run in source order, so the listener
     * exists by the time it is subscribed.
     */
    private val eventListener = ScreenObserver(this, 7)

    init {
        EventBus.subscribe(EventKeyProvider, eventListener)
        EventBus.subscribe(CrystalEventKey, eventListener)
    }

    /**
     * Unsubscribes from both keys that init subscribed to, so the bus stops delivering events to a
     * cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.unsubscribe(EventKeyProvider, eventListener)
        EventBus.unsubscribe(CrystalEventKey, eventListener)
    }
}
