/*
 * Base ViewModel for a wallet recharge cart: it loads the cart page, turns the response into list
 * items and LiveData streams for the screen, and passes checkout and payment-method events to
 * ZWalletCartPaymentHelper. loadPage and refreshCartCall each cancel any running job and launch a
 * new one, which copies requestParams and runs fetchCart on IO. handleResult then stores the
 * response, picks out the input container and checkbox item, and re-runs validation. The
 * isPaymentInProgress flag is set during checkout and cleared when a payment ends, a page loads or
 * an error is shown. Many LiveData fields are the helper's own instances re-exposed, so the
 * helper's posts reach the screen directly.
 */
package payments.zomato.wallet.rechargeCart.domainComponents

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.application.zomato.R
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.UpdateTextFieldData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.tracking.PaymentTrackingDispatcher
import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.commons.utils.ZWalletAPIData
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.rechargeCart.ZWalletCartCuratorImpl
import payments.zomato.wallet.rechargeCart.data.ZWalletCartInputDataContainer
import payments.zomato.wallet.rechargeCart.data.ZWalletCartPageData
import payments.zomato.wallet.rechargeCart.data.ZWalletCartRangeData
import payments.zomato.wallet.rechargeCart.data.ZWalletPaymentResponseContainer
import payments.zomato.wallet.rechargeCart.view.UpdateInputText

/**
 * Subclasses may override fetchCart. The four constructor arguments are kept for the ViewModel's
 * lifetime, and the helper is bound to this ViewModel's scope in init.
 */
abstract class ZWalletBaseCartVMImpl(
        fetcher: ZWalletPaymentFetcher,
        curator: ZWalletCartCuratorImpl,
        private val paymentHelper: ZWalletCartPaymentHelper,
        private val apiData: ZWalletAPIData?
): ViewModel(), ZWalletCartVM {

    private val cartFetcher: ZWalletPaymentFetcher = fetcher

    private val cartCurator: ZWalletCartCuratorImpl = curator

    override val rvItemsLD = MutableLiveData<List<UniversalRvData>>()

    private val validationErrorLD = MutableLiveData<Boolean>()

    override val nitroOverlayLD = MutableLiveData<NitroOverlayData>()

    /**
     * This is the helper's errorLD instance, so the helper's error posts and the SDK error
     * messages posted below go to one toast stream.
     */
    override val showToastLD: SingleEventLiveData<String?> = paymentHelper.errorLD

    override val startPlaceOrderProgress: SingleEventLiveData<DineActionProgressData> =
            SingleEventLiveData()
    private val toggleCartButtonContainerLD = MutableLiveData<Boolean>()

    /**
     * Combines viewModelScope's job with Dispatchers.Default, so coroutines launched from this
     * ViewModel are cancelled when it is cleared. fetchCart still switches to IO.
     */
    override val coroutineContext: CoroutineContext =
            viewModelScope.coroutineContext + Dispatchers.Default

    override val titleLD = MutableLiveData<TextData?>()

    override val cartButtonDataLD = paymentHelper.cartButtonDataLD

    override val paymentSdkIntentLD = paymentHelper.paymentSdkIntentLD

    override val bottomSheetActionLD = MutableLiveData<ActionItemData?>()

    override val paymentFailureLD = paymentHelper.paymentFailureLD

    override val paymentSuccessfulLD = paymentHelper.paymentSuccessfulLD

    private val showUpsellLD = SingleEventLiveData<Any?>()

    override val pollingFinishedLD = paymentHelper.pollingFinishedLD

    override val paymentCancelledLD = paymentHelper.paymentCancelledLD

    override val paymentMethodChangeLD = paymentHelper.paymentMethodChangeLD

    override val paymentSdkErrorLD = paymentHelper.paymentSdkErrorLD

    override val openCardNoCvvFlow = paymentHelper.openCardNoCvvFlow

    override val closeCardNoCvvFlow = paymentHelper.closeCardNoCvvFlow

    override val feeListLD = MutableLiveData<List<Pair<String,ButtonData>>>()

    override val rangeListLD = MutableLiveData<List<Pair<String,TextData>>>()

    override val cartViewStateLD = MutableLiveData<UpdateInputText>()

    override val tooltipLD = MutableLiveData<TooltipActionData?>()

    override val tooltipActionLD = MutableLiveData<TooltipActionData?>()

    override val actionLD = MutableLiveData<ActionItemData?>()

    override val overlayVisibleLD = MutableLiveData<Unit>()

    override val selectPaymentMethodLD = MutableLiveData<ActionItemData?>()

    /**
     * Merges the helper's payment outcome streams. A MediatorLiveData only listens to its sources
     * while it has an active observer, so these callbacks run only while something observes this
     * field. Cancel, failure and success all clear isPaymentInProgress and post null.
     */
    override val paymentInProgressLD = MediatorLiveData<ZTextData?>().apply {
        addSource(paymentCancelledLD) {
            isPaymentInProgress = false
            postValue(null)
        }
        addSource(paymentFailureLD){
            isPaymentInProgress = false
            postValue(null)
        }
        addSource(paymentSuccessfulLD){
            isPaymentInProgress = false
            postValue(null)
        }
        // On an SDK error, a non-empty message goes to the toast, and the overlay switches to the
        // same no-content state that showNoContent uses.
        addSource(paymentSdkErrorLD){ message ->
            message?.takeIf { it.isNotEmpty() }?.let {
                showToastLD.postValue(it)
            }
            overlayData.overlayType = 1
            overlayData.noContentViewData = ZWalletUtil.getNetworkStatus()
            nitroOverlayLD.postValue(overlayData)
        }
        addSource(paymentHelper.finishLD) {
            // Each finish event reloads the cart without showing the loading overlay.
            refreshCartCall(false)
        }
        addSource(pollingFinishedLD) {
        }
        addSource(paymentMethodChangeLD) {
        }
    }

    /**
     * A single overlay object is mutated and reposted for every state: loading in loadPage, type 0
     * after a response, and type 1 with network status on errors. Its refresh button reloads the
     * page.
     */
    private val overlayData = NitroOverlayData().apply {
        overlayType = flowType
        sizeType = 5
        progressBarType = 1
        shimmerLayoutID = R.layout.zwallet_payments_shimmer
        setNcvRefreshClickListener {
            loadPage()
        }
    }

    /**
     * Request extras built by refreshCartCall. They stay until handleResult clears them, so after
     * a failed refresh a later loadPage sends them again.
     */
    private val requestParams: HashMap<String, String> = HashMap()

    /**
     * Interaction exceptions are ignored, because loadPage and refreshCartCall cancel the previous
     * job with that type. Any other failure is reported to the payments tracker, if one is set,
     * and shows the no-content overlay.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        if (exception !is ZWalletUtil.ZWalletPaymentsInteractionException) {
            PaymentSdkState.paymentsTracker?.let{
                PaymentTrackingDispatcher.dispatchException(it, Exception((exception)), null)
            }
            showNoContent()
        }
    }

    private var inputDataContainer: ZWalletCartInputDataContainer? = null
    private var rangeData: List<ZWalletCartRangeData>? = null
    private var bucketData: ImageTextCheckBox3Data? = null
    /**
     * Guards checkout and payment-method changes so they are not started twice.
     */
    private var isPaymentInProgress: Boolean = false
    private var isAutoAddFlow: Boolean = false
    private var cartResponse: ZWalletCartPageData? = null
    private var pageRvItems: ArrayList<UniversalRvData>? = null
    private var savedPostbackParams: String? = null
    private var job: Job? = null

    init {
        paymentHelper.attachScope(this)
    }

    override val formattedAmount: String
        get() {
            // With no input data the amount defaults to 0f, so the formatted value is still
            // produced.
            val value = (inputDataContainer)?.inputTypeData?.amount ?: 0f
            val prefix  = (inputDataContainer)?.inputTypeData?.prefix
            return ZWalletUtil.formatAmount(value,prefix)
        }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 900 with RESULT_OK reads the auto-add extra. Every result is still
        // forwarded to the helper.
        if (resultCode == Activity.RESULT_OK && requestCode == 900) {
            isAutoAddFlow = data?.extras?.getBoolean("is_auto_add_flow", false) ?: false
        }
        paymentHelper.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onPrimaryAction(item: ActionItemData?) {
        item?.actionData?.let {
            // Tooltip actions go to tooltipLD instead of the generic action stream.
            if (it is TooltipActionData) {
                tooltipLD.postValue(it)
                return
            }
        }
        actionLD.postValue(item)
    }

    override fun shouldAnimateCheckBox(id: String?): Boolean {
        return false
    }

    override fun onAnimationComplete(id: String?) {
    }

    override fun onCartChanged(cartData: ZWalletCartInputDataContainer?) {
        cartResponse?.paymentSdkData?.let {
            // Both SDK amounts take the same string, for example 250f gives "250.0", or "0.0" when
            // no amount is entered.
            it.amount = (cartData?.inputTypeData?.amount?:0f).toString()
        }
        cartResponse?.paymentSdkData?.let {
            it.amountPlusZCredits = (cartData?.inputTypeData?.amount?:0f).toString()
        }
        this.inputDataContainer = cartData
        // Validation runs before the range lookup, so the error state follows each edit.
        validateFormsAndPerformActions()

        val feeToUpdateList = ArrayList<Pair<String,ButtonData>>()
        val rangeToUpdateList = ArrayList<Pair<String,TextData>>()

        // For each range entry, looks for page items whose id equals the range id. Matching ranges
        // on the fee snippet add their right button, and matching ranges on the checkbox item add
        // their subtitle. Each is keyed by the range id.
        rangeData?.forEach { range ->
            pageRvItems?.forEach {
                when(it){
                    is V2ImageTextSnippetType66Data -> {
                        if(it.id != null && it.id.equals(range.id)){
                            range.rangesList?.forEach {
                                if( (it.minValue ?: 0f <= (cartData?.inputTypeData?.amount ?: 0f)) &&
                                    (it.maxValue ?: Float.MAX_VALUE > (cartData?.inputTypeData?.amount ?: 0f)) ){
                                    // Entries whose data or button is null, or whose range id is
                                    // null, are skipped.
                                    val feeText = it.data?.rightButtonData
                                    feeText?.let{
                                        range.id?.let{
                                            feeToUpdateList.add(Pair(it,feeText))
                                        }
                                    }
                                }
                            }

                        }
                    }
                    is ImageTextCheckBox3Data ->{
                        if(it.id != null && it.id.equals(range.id)){
                            range.rangesList?.forEach {
                                if( (it.minValue ?: 0f <= (cartData?.inputTypeData?.amount ?: 0f)) &&
                                    (it.maxValue ?: Float.MAX_VALUE > (cartData?.inputTypeData?.amount ?: 0f)) ){
                                    val targetText = it.data?.subtitle1Data
                                    targetText?.let{
                                        range.id?.let{
                                            rangeToUpdateList.add(Pair(it,targetText))
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }

        // The lists are posted only when non-empty, so an amount with no matching range leaves the
        // earlier fee and subtitle texts shown.
        if(feeToUpdateList.size>0){
            feeListLD.postValue(feeToUpdateList);
        }
        if(rangeToUpdateList.size>0) {
            rangeListLD.postValue(rangeToUpdateList);
        }
    }

    override fun onChangePaymentClicked() {
        if (isPaymentInProgress) {
            return
        } else {
            paymentHelper.onChangePaymentClicked()
            // Choosing a payment method clears the auto-add flag, so the next refresh sends
            // is_auto_add_flow=false unless a new activity result sets it again.
            isAutoAddFlow = false
            (cartResponse?.paymentSdkData?.cartButtonsData?.paymentMethodButton as? AtomicTrackingInteraction)?.let {
                TrackerHolder.tracker?.let { tracker ->
                    tracker.trackEvent(
                        it,
                        "tap",
                        mapOf("var1" to ZWalletUtil.formatAmount(inputDataContainer?.inputTypeData?.amount ?: 0F,inputDataContainer?.inputTypeData?.prefix))
                    )
                }
            }
        }
    }

    override fun onCheckedChanged(isChecked: Boolean, bucketData: ImageTextCheckBox3Data?) {
        this.bucketData = bucketData
        cartResponse?.paymentSdkData?.let {
            // compareTo maps true to 1 and false to 0, and that number is stored as the mandate
            // registration flag.
            it.mandateRegistration = isChecked.compareTo(false)
        }
        trackTap()
    }

    override fun onCheckoutClicked() {
        if (isPaymentInProgress) {
            return
        } else {
            // The amount goes as a float string, for example 500f gives "500.0". The checkbox
            // state is added under the checkbox item's id when both are present.
            val postbackParams: HashMap<String, String> = hashMapOf(
                "amount" to
                        (inputDataContainer?.inputTypeData?.amount ?: 0f).toString()
            )

            bucketData?.let { data ->
                data.id?.let {
                    data.checkBoxData?.isChecked?.let { isChecked ->
                        postbackParams.put(
                            it,
                            isChecked.toString()
                        )
                    }
                }
            }

            paymentHelper.setPaymentParams(postbackParams)

            (cartResponse?.paymentSdkData?.cartButtonsData?.rightButtonData as? AtomicTrackingInteraction)?.let {
                TrackerHolder.tracker?.let { tracker ->
                    tracker.trackEvent(
                            it,
                            "tap",
                            mapOf("var1" to ZWalletUtil.formatAmount(
                                inputDataContainer?.inputTypeData?.amount ?: 0F,
                                inputDataContainer?.inputTypeData?.prefix
                            ),
                                    "var5" to (bucketData?.checkBoxData?.isChecked?.toString() ?:
                                    ""))
                    )
                }
            }

            // When the helper reports a payment in progress, a confirmation progress animation is
            // posted instead of paying immediately. The local flag stops a second tap from posting
            // another one.
            if (paymentHelper.isPaymentInProgress()) {
                if (!isPaymentInProgress) {
                    isPaymentInProgress = true
                    val title = cartResponse?.paymentSdkData?.cartButtonsData?.confirmationData
                    val userName: String = this.inputDataContainer?.inputTypeData?.text ?: ""
                    title?.title?.text = ResourceHelper.getFormattedString(R.string.paying, userName)
                    // The duration defaults to 3 and is multiplied by 1000, so no confirmation
                    // data gives 3000.
                    val time = (title?.time ?: 3L) * 1000L
                    val cartData = DineActionProgressData(
                        100,
                        0,
                        time,
                        ZTextData.Companion.create(25, title?.title),
                        title?.button,
                        ColorData("green", "300"),
                        ColorData("teal", "400"),
                        {
                            // The first callback marks the payment as started and then asks the
                            // helper to check out. The second callback only releases the local
                            // guard.
                            resetPaymentInProgress()
                            paymentHelper.onCheckoutClicked()
                        },
                        {
                            isPaymentInProgress = false
                        }
                    )
                    startPlaceOrderProgress.postValue(cartData)
                }
            } else {
                // Otherwise the helper checks out at once. If the SDK is waiting, the guard is set
                // and the in-progress value is posted first.
                if (paymentHelper.isSdkWaiting()) {
                    isPaymentInProgress = true
                    resetPaymentInProgress()
                }
                paymentHelper.onCheckoutClicked()
            }
        }
    }

    override fun onCartBound(cartData: ZWalletCartInputDataContainer?) {
        inputDataContainer = cartData
        validateFormsAndPerformActions()

    }

    override fun onError(exception: Exception) {
        // Only reports the exception. The UI state is left unchanged.
        PaymentTrackingDispatcher.dispatchException(PaymentSdkState.paymentsTracker, exception, null)
    }

    override fun onItemClick(item: ActionItemData?) {
        item?.let {
            it.actionType?.let {
                // A generic bottom-sheet action shows the overlay and goes to its own stream.
                // Everything else, null included, goes to actionLD.
                if (it == "open_generic_bottom_sheet") {
                    overlayVisibleLD.postValue(Unit)
                    bottomSheetActionLD.postValue(item)
                    return
                }
            }
        }
        actionLD.postValue(item)
    }

    override fun onSuffixClick(item: ActionItemData?) {
        when {
            item?.actionType == "open_select_payment_methods_bottom_sheet" -> {
                overlayVisibleLD.postValue(Unit)
                selectPaymentMethodLD.postValue(item)
            }
            else ->  {
                actionLD.postValue(item)
            }
        }
        // Tracking runs only for a non-null item, even though a null item is still posted to
        // actionLD.
        item?.let {
            trackTap()
        }
    }

    override fun onSecondaryAction(item: ActionItemData?) {
        var cartView = false
        // A text-field update action becomes a parsed amount for the input view. Actions without
        // that data, or without value text, fall through to actionLD.
        val textFieldData = (item?.actionData as? UpdateTextFieldData)?.inputTextData
        textFieldData?.valueText?.text?.let {
            val prefix = inputDataContainer?.inputTypeData?.prefix
            cartViewStateLD.postValue(UpdateInputText(ZWalletUtil.parseAmount(prefix, it)))
            cartView = true
        }
        if (!cartView) {
            actionLD.postValue(item)
        }

    }

    override fun retryPayment() {
        resetPaymentInProgress()
        paymentHelper.retryPayment()
        return
    }

    override fun setPostbackParams(params: String?) {
        savedPostbackParams = params
    }

    /**
     * Shows the loading overlay before cancelling the old job and starting the new one.
     */
    override fun loadPage() {
        overlayData.apply {
            overlayType = flowType
            nitroOverlayLD.postValue(this)
            overlayVisibleLD.postValue(Unit)
        }
        if (job?.isActive == true) {
            job?.cancel(ZWalletUtil.ZWalletPaymentsInteractionException("Cancelling this call since user has done a new interaction which requires a new call"))
        }

        // Passes a copy, because fetchCart writes keys into the map it receives. Keeping the copy
        // separate stops those keys from leaking into requestParams and keeps later edits out of
        // the running request.
        val params = HashMap(requestParams)
        job = launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                fetchCart(params)?.response?.let {
                    handleResult(it)
                } ?: showNoContent()
            }
        }
        return
    }

    override fun refreshCartCall(showLoader: Boolean) {
        if (showLoader) {
            overlayData.apply {
                overlayType = flowType
                nitroOverlayLD.postValue(this)
                overlayVisibleLD.postValue(Unit)
            }
        }
        if (job?.isActive == true) {
            job?.cancel(ZWalletUtil.ZWalletPaymentsInteractionException("Cancelling this call since user has done a new interaction which requires a new call"))
        }

        // Resets the helper's state before the request extras are read from it.
        paymentHelper.resetPaymentState()
        if (job?.isActive == true) {
            job?.cancel(ZWalletUtil.ZWalletPaymentsInteractionException("Cancelling this call since user has done a new interaction which requires a new call"))
        }

        // The payment method type and id fall back to empty strings when the helper has no
        // instrument, so both keys are always sent.
        requestParams.put("payment_method_type", paymentHelper.getPaymentInstrument()?.paymentMethodType
                ?: "")
        requestParams.put("payment_method_id", paymentHelper.getPaymentInstrument()?.paymentMethodId
                ?: "")
        // Only the first selected pill's id is sent as collection_item_id.
        inputDataContainer?.zWalletPillsData?.firstOrNull { selectedPill -> selectedPill?.isSelected == true }
                ?.id?.let { requestParams["collection_item_id"] = it }
        bucketData?.let { data ->
            data.id?.let { id ->
                data.checkBoxData?.isChecked?.let {dataValue ->
                    requestParams[id] = dataValue.toString()
                } }
        }
        requestParams.put("is_auto_add_flow", isAutoAddFlow.toString())

        val params = HashMap(requestParams)
        job = launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                fetchCart(params)?.response?.let {
                    handleResult(it)
                } ?: showNoContent()
            }
        }
        return
    }

    override val paymentStatusLD: MutableLiveData<Boolean>
        get() = validationErrorLD

    override val toggleCartButtonContainer: MutableLiveData<Boolean>
        get() = toggleCartButtonContainerLD

    override val startActivityForResult: SingleEventLiveData<Pair<Intent, Int>>
        get() = paymentSdkIntentLD

    /**
     * The entered amount starts as apiData's initialAmount truncated to an integer, for example
     * 250.7 gives "250". A non-zero amount typed in the input replaces it, for example "500.0". A
     * saved postback string is added under postback_params.
     */
    open suspend fun fetchCart(params: HashMap<String, String>): ZWalletPaymentResponseContainer? {
        val updatedParams =  HashMap<String,String>()
        apiData?.initialAmount?.let {
            params["entered_amount"] = it.toInt().toString()
        }
        inputDataContainer?.inputTypeData?.let {
            if (it.amount != 0f) {
                params["entered_amount"] = (inputDataContainer?.inputTypeData?.amount ?:0f).toString()
            }
        }


        apiData?.let {
            it.grandTotalAmount?.let {
                params["grand_total"] = it.toDouble().toString()
            }
        }

        apiData?.pageSource?.let {
            params["page_source"] = it
        }

        updatedParams.putAll(params)
        this.savedPostbackParams?.let{
            updatedParams.put("postback_params",it)
        }

        var result = this.cartFetcher.fetchPayment(updatedParams)

        // A second attempt is made when the first response asks for it
        if (ZWalletUtil.handleForbiddenResponse(result)) {
            // Retries once with the same parameters, and the second result is used whatever it is.
            result = cartFetcher.fetchPayment(updatedParams)
        }
        // An empty response shows no-content here and returns null, so the caller's elvis branch
        // shows it a second time.
        if (ZWalletUtil.isEmptyResponse(result)) {
            showNoContent()
            return null
        } else  {
            return result.body()
        }
    }

    /**
     * Called from the IO context inside loadPage and refreshCartCall. The helper is told about the
     * new SDK data before the screen is updated.
     */
    private suspend fun handleResult(it: ZWalletCartPageData) {
        cartResponse = it
        it.paymentSdkData?.let {
            paymentHelper.canProceedWithPayment(it)
        }
        // Switches to the main dispatcher just to clear requestParams. A successful load consumes
        // the extras, so the next refresh rebuilds them.
        withContext(Dispatchers.Main) { requestParams.clear() }
        isPaymentInProgress = false
        cartResponse?.let { cartPageData ->
            paymentInProgressLD.postValue(null)
            overlayData.overlayType = 0
            nitroOverlayLD.postValue(overlayData)
            val curatedItems = cartCurator.flattenResponses(cartPageData.results)
            pageRvItems = curatedItems
            rvItemsLD.postValue(curatedItems)
            titleLD.postValue(cartPageData.headerData?.title)
            // The input container and checkbox item are re-read from the new list, replacing any
            // references from the earlier page. The first match of each type wins, and each
            // becomes null if the new page has none.
            inputDataContainer = pageRvItems?.find { it is ZWalletCartInputDataContainer}
                    as? ZWalletCartInputDataContainer
            bucketData = pageRvItems?.find { it is ImageTextCheckBox3Data}
                    as? ImageTextCheckBox3Data

            validateFormsAndPerformActions()
            // The entered amount is rebuilt by parsing the text field's value with its prefix
            // text.
            inputDataContainer?.textFieldData?.enteredAmount = ZWalletUtil.parseAmount(inputDataContainer?.
            textFieldData?.prefixTextData?.text, inputDataContainer?.textFieldData?.valueText?.text)
            rangeData = cartPageData.zWalletCartRangeData
            // The postback string is sent with only the first successful load after it is set.
            savedPostbackParams?.let{
                savedPostbackParams = null
            }

            // A tooltip success action goes to tooltipActionLD. Any other success action,
            // including null, goes to actionLD.
            var consumedAction = false
            cartPageData.successAction?.let {
                it.actionData?.let {
                    if (it is TooltipActionData) {
                        tooltipActionLD.postValue(it)
                        consumedAction = true
                    }
                }
            }
            if (!consumedAction) {
                actionLD.postValue(cartPageData.successAction)
            }
            TrackerHolder.tracker?.let { tracker ->
                tracker.trackEvent(
                    cartPageData,
                    "impression",
                    mapOf("var2" to (paymentHelper.getPaymentInstrument()?.paymentMethodName ?: ""))
                )
            }
            overlayVisibleLD.postValue(Unit)
        }
    }

    /**
     * Tracks a tap with the checkbox item's tracking data, the formatted amount and the checkbox
     * state. The state is sent as an empty string when unknown.
     */
    fun trackTap() {
        TrackerHolder.tracker?.let { tracker ->
            tracker.trackEvent(
                BaseTrackingData.Companion.getBaseTrackingDataObject(bucketData?.trackingDataList),
                "tap",
                mapOf("var1" to ZWalletUtil.formatAmount(
                    inputDataContainer?.inputTypeData?.amount ?: 0F,
                    inputDataContainer?.inputTypeData?.prefix
                ),
                    "var2" to (bucketData?.checkBoxData?.isChecked?.toString() ?: ""))
            )
        }
    }

    /**
     * Posts a non-null value, unlike the null posted when a payment ends, so observers can tell
     * that a payment has started.
     */
    fun resetPaymentInProgress() {
        paymentInProgressLD.postValue(
            ZTextData.Companion.create(25, TextData(""))
        )
    }

    /**
     * Posts true only when input data exists and is invalid. A missing input container counts as
     * valid and posts false.
     */
    fun validateFormsAndPerformActions() {
        //validate all view data model
        var hasError  = false
        inputDataContainer?.inputTypeData?.let {
            if (!it.isValid) {
                hasError = true
            }
        }

        if (hasError) {
            validationErrorLD.postValue(true)
        } else {
            validationErrorLD.postValue(false)
        }
    }

    /**
     * Also releases the payment guard and clears the in-progress value, so a failed load never
     * leaves checkout blocked.
     */
    fun showNoContent() {
        isPaymentInProgress = false
        paymentInProgressLD.postValue(null)
        overlayData.overlayType = 1
        overlayData.noContentViewData = ZWalletUtil.getNetworkStatus()
        nitroOverlayLD.postValue(overlayData)
        return
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
