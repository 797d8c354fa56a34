/*
 * refreshPage is the one load path. It cancels the previous load and records any option params. It
 * then fetches on the IO dispatcher with params from the deeplink, the tip and the options, and
 * publishes the header, any blocker and the loaded page to the repo. Last, it starts the payment
 * SDK when the page carries SDK data. Every payment helper stream is bridged through
 * cartButtonDataLD in init, and each outcome ends the placing state. isProcessing keeps checkout
 * from starting while a load, a countdown or a payment runs. Tip changes update tipConfig and
 * reload the page.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.data.tips.TipPopup
import com.library.zomato.ordering.dine.commons.DineRefreshCartActionData
import com.library.zomato.ordering.dine.commons.DineTipConfig
import com.library.zomato.ordering.dine.commons.DineTipSection
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageData
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageModel
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader.ZDineCheckoutPayOptHeaderData
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupData
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.snippets.GenericCartButton
import java.math.BigDecimal
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dine checkout cart: loads the cart page (with the chosen tip and options), hands page
 * states to the repo that builds the list, and drives the payment helper on checkout. Results
 * reach the fragment through the LiveData of DineCheckoutCartViewModel.
 */
class DineCheckoutCartViewModelImpl(
    internal val fetcher: CheckoutCartRepository,
    internal val repo: DineCheckoutCartView,
    internal val paymentHelper: DineCheckoutCartPaymentHelper,
) : ViewModel(), DineCheckoutCartViewModel, CoroutineScope {

    /**
     * Top of the countdown progress, which starts at 0.
     */
    private val progressMax = 100

    /** Countdown length in seconds before the bill is paid. */
    private val defaultTimeSeconds = 3L

    /** Work runs off the main thread and is cancelled with the ViewModel; results are posted. */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

    /**
     * Mirrors repo.pageModel through the source added in init, so the fragment observes this
     * object, not the repo's.
     */
    override val pageModel = MediatorLiveData<DineCheckoutCartPageModel?>()
    override val paymentFailureLD = SingleEventLiveData<DineCartPaymentFailureUIData>()
    override val paymentSuccessfulLD = SingleEventLiveData<String?>()
    /**
     * Also the mediator for all payment helper streams; a MediatorLiveData only forwards its
     * sources while it has an active observer, so the handlers in init run only while
     * cartButtonDataLD is observed.
     */
    override val cartButtonDataLD = MediatorLiveData<GenericCartButton.CartButtonData?>()

    /**
     * Handed out by getErrorLD; holds the page title and subtitle posted after each successful
     * load.
     */
    private val headerLD = MutableLiveData<Pair<ZTextData?, ZTextData?>>()
    private val cartActionLD = SingleEventLiveData<ActionItemData?>()
    private val popupLD = SingleEventLiveData<ZDinePopupData?>()
    private val alertLD = SingleEventLiveData<AlertActionData?>()
    private val bottomSheetLD = SingleEventLiveData<ZDineBottomSheetData?>()
    private val messageLD = SingleEventLiveData<String?>()
    private val actionProgressLD = SingleEventLiveData<DineActionProgressData?>()
    private val refreshLD = SingleEventLiveData<Void?>()
    private val paymentResultLD = SingleEventLiveData<Pair<Intent?, Int>?>()
    private val animationLD = MutableLiveData<DuplicateViewAnimatorData?>()

    /**
     * The last page that passed the status check; null before the first load, in which case
     * onCheckoutClicked goes straight to startPayment.
     */
    internal var pageData: DineCheckoutCartPageData? = null
    /**
     * Taken from the first DineTipSection of each load, kept from before when a load has none, and
     * created by updateTip if still null.
     */
    private var tipConfig: DineTipConfig? = null
    /**
     * Option key to postback params from refresh actions; locked because refreshPage writes it on
     * the caller's thread while the load coroutine reads and clears it on a background dispatcher.
     */
    private var optionPostbackParams: MutableMap<String, String> = mutableMapOf()
    private var isLoading = false
    private var isPlacingOrder = false
    /**
     * The newest load, so that the next refreshPage call can cancel it.
     */
    private var refreshJob: Job? = null

    init {
        // Gives the helper this scope: the ViewModel's lifetime with the Default dispatcher.
        paymentHelper.setCoroutineScope(this)

        pageModel.addSource(repo.pageModel) { pageModel.value = it }

        cartButtonDataLD.addSource(paymentHelper.cartButtonDataLD) { cartButtonDataLD.value = it }

        // Activity results go to paymentResultLD as a single event and never into the button data.
        cartButtonDataLD.addSource(paymentHelper.activityResultLD) { paymentResultLD.postValue(it) }

        // A blocker ends the placing state and clears the processing message before the alert or
        // bottom sheet is posted.
        cartButtonDataLD.addSource(paymentHelper.blockerLD) {
            isPlacingOrder = false
            messageLD.postValue(null)
            handleBlocker(it)
        }

        cartButtonDataLD.addSource(paymentHelper.paymentFailureLD) {
            // Retry and change of payment method both reload the cart first.
            it.retryPaymentLambda = { refreshPage(null) }
            it.changePaymentMethodLambda = { refreshPage(null) }
            isPlacingOrder = false
            messageLD.postValue(null)
            paymentFailureLD.postValue(it)
        }

        // A cancel only resets the state; no event reaches the fragment.
        cartButtonDataLD.addSource(paymentHelper.paymentCancelledLD) {
            isPlacingOrder = false
            messageLD.postValue(null)
        }

        // On success, the helper's value is forwarded as a single event.
        cartButtonDataLD.addSource(paymentHelper.paymentSuccessfulLD) {
            isPlacingOrder = false
            messageLD.postValue(null)
            paymentSuccessfulLD.postValue(it)
        }
    }

    /**
     * onCheckoutClicked returns early while any of the three is true.
     */
    override fun isProcessing(): Boolean = isLoading || isPlacingOrder || paymentHelper.isPaymentInProgress()

    override fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    override fun loadPage() {
        refreshPage(null)
    }

    /**
     * A null data means a plain reload with no new option or refresh ids.
     */
    private fun refreshPage(data: DineRefreshCartActionData?) {
        // Only the newest load may apply its result.
        if (refreshJob?.isActive == true) refreshJob?.cancel()
        // An empty key is ignored, and null params are stored as "": key "k" with null params
        // sends k="".
        data?.optionKey?.takeIf { it.isNotEmpty() }?.let { synchronized(optionPostbackParams) { optionPostbackParams[it] = data.postbackParams ?: "" } }
        val refreshIds = data?.refreshIdList
        // The ids reach the repo before the fetch starts.
        if (!refreshIds.isNullOrEmpty()) {
            repo.handleActionRequest(CheckoutCartAction.SelectedIdsChanged(refreshIds))
        }
        // Set before launching, so checkout is blocked for the whole fetch.
        isLoading = true
        // Any throw in the block, including the failed status and the SDK setup failure below,
        // ends loading and shows a retry-only error whose retry calls loadPage; a cancelled load
        // does not reach this handler.
        refreshJob = launch(CoroutineExceptionHandler { _, _ ->
            isLoading = false
            repo.handleActionError(CheckoutCartError.RetryOnlyError { loadPage() })
        }) {
            // buildRequestParams runs inside the IO block, so the params reflect the state at
            // fetch time.
            val pageData = withContext(Dispatchers.IO) { fetcher.fetchCheckoutCart(buildRequestParams()) }
            // A null page or status "failed" counts as an error; a null page gives the message
            // "...msg: null".
            if (pageData == null || pageData.status == "failed") {
                throw Exception("Checkout cart failed with msg: " + pageData?.message)
            }
            // Stored only after the check, so a failed load keeps the previous good page.
            this@DineCheckoutCartViewModelImpl.pageData = pageData
            // Cleared only if this job is still active, so options recorded by a newer call that
            // cancelled it are kept for that newer load.
            synchronized(optionPostbackParams) { if (isActive) optionPostbackParams.clear() }
            tipConfig = pageData.cartItemsList?.filterIsInstance<DineTipSection>()?.firstOrNull()?.tipConfig ?: tipConfig
            isLoading = false

            headerLD.postValue(
                Pair(
                    pageData.pageHeader?.pageTitle?.let { ZTextData.create(23, it) },
                    pageData.pageHeader?.pageSubtitle?.let { ZTextData.create(13, it) }
                )
            )
            // The blocker is posted before the repo gets the page state.
            pageData.blockerData?.let { handleBlocker(it) }
            repo.handleActionResult(CheckoutCartState.PageLoaded(pageData))

            // A false return throws into the handler even though the page is already stored and
            // shown.
            if (pageData.paymentSdkData != null && !paymentHelper.startPaymentSdk(pageData.paymentSdkData)) {
                throw Exception("Payment sdk setup failed")
            }
        }
    }

    /** Deeplink params first; the tip and the chosen options are added on top. */
    internal fun buildRequestParams(): HashMap<String, String> {
        // Filled in the order deeplink, tip, then options, so a later put wins on the same key:
        // deeplink k=a with option k=b sends k=b.
        val params = HashMap<String, String>()
        // Deeplink entries with null values are skipped.
        repo.deeplinkQueryMap?.forEach { (key, value) -> if (value != null) params[key] = value }
        tipConfig?.let { config ->
            val key = config.tipParamKey
            val amount = config.currentTipAmount
            // Needs a non-empty key and a non-null amount; the amount is sent as its toString, so
            // a tip of 50.0 goes as "50.0".
            if (!key.isNullOrEmpty() && amount != null) params[key] = amount.toString()
        }
        // Copied under the lock because the load coroutine may clear the map at the same time.
        synchronized(optionPostbackParams) { params.putAll(optionPostbackParams) }
        return params
    }

    internal fun handleBlocker(blockerData: BlockerData?) {
        // A null blocker, other blocker types and missing payloads post nothing.
        blockerData ?: return
        when (blockerData.type) {
            BlockerType.ALERT -> blockerData.alert?.let { alertLD.postValue(it) }
            BlockerType.BOTTOM_SHEET -> blockerData.bottomSheet?.let {
                bottomSheetLD.postValue(ZDineBottomSheetData.fromBlockerData(it))
            }
            else -> Unit
        }
    }

    /**
     * Checkout: a countdown runs first when the page has pay bill texts; at its end the payment
     * helper pays the bill, and a cancel lets the user act on the cart again.
     */
    override fun onCheckoutClicked() {
        if (isProcessing()) return
        val placingOrderData = pageData?.placingOrderUIData
        // Without placing UI data, payment starts at once with no countdown.
        if (placingOrderData == null) {
            startPayment()
            return
        }
        // Set before posting, so a second tap during the countdown is refused by isProcessing.
        isPlacingOrder = true
        // Runs from 0 to progressMax over 3 * 1000 = 3000 ms; the first lambda starts payment at
        // the end, and the second clears isPlacingOrder on cancel.
        actionProgressLD.postValue(
            DineActionProgressData(
                progressMax,
                0,
                defaultTimeSeconds * 1000L,
                ZTextData.create(25, placingOrderData.title),
                placingOrderData.button,
                ColorData("green", "300"),
                ColorData("teal", "400"),
                { startPayment() },
                { isPlacingOrder = false }
            )
        )
    }

    private fun startPayment() {
        // Stays true until a blocker, failure, cancel or success from the helper resets it in
        // init.
        isPlacingOrder = true
        // A missing text posts "" rather than null; the outcome handlers post null to clear the
        // message.
        messageLD.postValue(pageData?.paymentSdkData?.processingPaymentText ?: "")
        paymentHelper.onCheckoutClicked()
    }

    override fun onBillItemClicked(item: ZDineCheckoutBillItemType1Data?) {
        item?.popupData?.let { popupLD.postValue(ZDinePopupData.fromNetworkData(it)) }
    }

    override fun onPayOptHeaderClicked(item: ActionItemData?, data: ZDineCheckoutPayOptHeaderData?) = onItemAction(item)

    override fun onPrimaryAction(item: ActionItemData?) = onItemAction(item)

    override fun onSecondaryAction(item: ActionItemData?) = onItemAction(item)

    /**
     * Refresh types need DineRefreshCartActionData and "alert" needs AlertActionData, or the
     * action is dropped; any other type goes to the fragment through cartActionLD.
     */
    override fun onItemAction(actionItemData: ActionItemData?) {
        actionItemData ?: return
        when (actionItemData.actionType) {
            "dining_refresh_cart", "dining_order_option" -> {
                val refreshData = actionItemData.actionData as? DineRefreshCartActionData ?: return
                refreshPage(refreshData)
            }
            "alert" -> alertLD.postValue(actionItemData.actionData as? AlertActionData ?: return)
            else -> cartActionLD.postValue(actionItemData)
        }
    }

    /** Leaving the page drops any shown payment error. */
    override fun onBackAction() {
        paymentHelper.clearPaymentErrors()
    }

    /**
     * Positive and negative taps go back through onItemAction; other types are ignored.
     */
    override fun onAlertAction(type: String?, data: AlertActionData?) {
        when (type) {
            "action_pos_button_tap" -> onItemAction(data?.postivedialogActionItem?.clickActionItemData)
            "action_neg_button_tap" -> onItemAction(data?.negativedialogActionItem?.clickActionItemData)
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The helper sees every result before the reload check below.
        paymentHelper.handleActivityResult(requestCode, resultCode, data)
        // A changed payment method reloads the cart.
        if (requestCode == 900 && resultCode == Activity.RESULT_OK) refreshPage(null)
    }

    /**
     * A null header is ignored.
     */
    override fun updateSubOrderHeader(header: ZDineMenuSubOrderHeaderData?, position: Int, toRemove: Boolean) {
        header ?: return
        repo.handleActionRequest(CheckoutCartAction.SubOrderHeaderChanged(header, position, toRemove))
    }

    override fun getErrorLD(): MutableLiveData<*> = headerLD
    override fun getCartActionLD(): SingleEventLiveData<ActionItemData?> = cartActionLD
    override fun getPopupLD(): SingleEventLiveData<ZDinePopupData?> = popupLD
    override fun getAlertLD(): SingleEventLiveData<AlertActionData?> = alertLD
    override fun getBottomSheetLD(): SingleEventLiveData<ZDineBottomSheetData?> = bottomSheetLD
    override fun getMessageLD(): SingleEventLiveData<String?> = messageLD
    override fun getActionProgressLD(): SingleEventLiveData<DineActionProgressData?> = actionProgressLD
    override fun getRefreshLD(): SingleEventLiveData<Void?> = refreshLD
    override fun getPaymentResultLD(): SingleEventLiveData<Pair<Intent?, Int>?> = paymentResultLD
    override fun getAnimationLD(): MutableLiveData<DuplicateViewAnimatorData?> = animationLD

    // Tip: a new amount is shown at once and sent with a reload of the cart.

    override fun onTipAmountSelected(
        totalAmount: BigDecimal,
        tipPopup: TipPopup?,
        isTip: Boolean,
        isCheckSelected: Boolean?,
        mostTippedAmount: Double?,
        hasBottomContainer: Boolean?,
        animationData: DuplicateViewAnimatorData?
    ) {
        animationLD.postValue(animationData)
        // The BigDecimal total is sent as a Double, after the animation is posted.
        updateTip(totalAmount.toDouble())
    }

    override fun onTipOptionsChanged(
        isCheckBoxChecked: Boolean,
        isSaveInListActive: Boolean,
        title: String?,
        amount: Double?,
        isRemoveTip: Boolean?,
        mostTippedAmount: Double?
    ) {
        // Removal wins over an amount; a null amount without removal changes nothing.
        if (isRemoveTip == true) onResetTip() else if (amount != null) updateTip(amount)
    }

    override fun onResetTip() {
        // The repo refreshes the cart first, then the tip of 0.0 is set and the page reloads.
        repo.handleActionRequest(CheckoutCartAction.RefreshCart)
        updateTip(0.0)
    }

    override fun setCustomTipVisibility(visible: Boolean) {}

    override fun onTipPillClicked(title: String, containerIndex: Int, animatorData: DuplicateViewAnimatorData?) {
        animationLD.postValue(animatorData)
        // Goes to the repo only; no reload starts here.
        repo.handleActionRequest(CheckoutCartAction.ItemQuantityChanged(containerIndex, title))
    }

    /**
     * Creates a config if none has loaded yet. The repo gets the new amount before the reload, so
     * the list shows it while the fetch runs. buildRequestParams then sends it, for example 20.0
     * as "20.0" under the tip key.
     */
    private fun updateTip(amount: Double) {
        val config = tipConfig ?: DineTipConfig()
        config.currentTipAmount = amount
        tipConfig = config
        repo.handleActionRequest(CheckoutCartAction.TipConfigChanged(config))
        refreshPage(null)
    }
}
