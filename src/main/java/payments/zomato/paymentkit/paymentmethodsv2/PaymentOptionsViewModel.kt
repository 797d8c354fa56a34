/*
 * Backs a payment options page, either the select or the manage page, by turning repository
 * LiveData into one list of rows in `sections`. `sections` is a MediatorLiveData over the
 * repository's sources: payment methods, wallets, VPA, wallet and card removal, predicted-method
 * override, VPA updates, saved preference and SDK init data. Each source rebuilds rows through
 * `listCurator` or hands the reply to a handler that reloads through `fetchData`. `fetchData`
 * posts a loading state and enqueues the payments request. `onOptionAction` turns taps into
 * `PaymentAction` events, and `insertSectionItems` rebuilds one section in place. The source
 * callbacks run only while `sections` has an active observer.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleEventLiveData
import okhttp3.FormBody
import org.json.JSONArray
import payments.zomato.network.Resource
import payments.zomato.paymentkit.common.ApiHeaderProvider
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.models.WarningBanner
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.Utils.PaymentAction
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentListItem
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsListCurator
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFactories
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption

class PaymentOptionsViewModel(
    val pageType: PaymentOptionsPageType,
    val paymentMethodRequest: PaymentMethodRequest,
    private val application: Application
) : AndroidViewModel(application)
{
    /**
     * Created per view model; its LiveData objects are the sources registered on `sections` in
     * init.
     */
    val repository = PaymentMethodsRepository()
    /**
     * Converts responses into rows and keeps page state (`linkFooter`, `dividerStyle`) that init
     * and the source callbacks write into it.
     */
    internal val listCurator = PaymentOptionsListCurator(pageType, application)
    internal val paymentMethodsData = repository.paymentMethods
    internal val walletsData = repository.wallets
    val headerData = MutableLiveData<Header>()
    val warningBannerData = MutableLiveData<WarningBanner>()
    /**
     * Each public alias below is assigned the same LiveData instance as the field above it, so a
     * write to either is seen through both.
     */
    @JvmField val loadingStateLive = MutableLiveData<Boolean>()
    val loadingState = loadingStateLive
    @JvmField val progressVisibleLive = MutableLiveData<Boolean>()
    val progressVisible = progressVisibleLive
    val sections = MediatorLiveData<List<PaymentListItem>>()
    val sectionsLiveData = sections
    val actionEventsLive = SingleEventLiveData<PaymentAction>()
    val actionEvents = actionEventsLive
    val textState = MutableLiveData<String>()
    val textLiveData = textState

    /**
     * Clears only the progress flag; `loadingStateLive` stays true once `showProgress` has set it.
     */
    internal fun hideProgress() {
        this.progressVisibleLive.value = false
    }

    internal fun showProgress() {
        this.loadingStateLive.value = true
        this.progressVisibleLive.value = true
    }

    init {
        // The footer link on the curator is taken from the request's phone field before any rows
        // are built.
        listCurator.linkFooter = paymentMethodRequest.phone

        // Payment methods response
        sections.addSource(paymentMethodsData) { resource ->
            // Loader, error view and the wallet fetch follow the load's state.
            resource?.let { PaymentOptionsViewModelObserverLDForGetPaymentMethods1(this)(it) }
            // Rows are rebuilt only on SUCCESS; loading and error states only reach the handler
            // above.
            if (resource?.status == Resource.Status.SUCCESS) {
                resource.data?.response?.let { response ->
                    headerData.value = response.header
                    warningBannerData.value = response.warningBanner
                    val dividerStyle = response.dividerStyle
                    // The style is stored on the curator as well as passed in, so later curator
                    // calls such as those from `insertSectionItems` see it too.
                    listCurator.dividerStyle = dividerStyle
                    val mergedListItems = listCurator.curatePaymentMethodsResponse(response, dividerStyle)
                    // Wallet data already cached is merged now, so a wallet reply that arrived
                    // before this one is not lost.
                    sections.value = listCurator.mergeWalletBalances(mergedListItems, walletsData.value?.data)
                }
            }
        }

        // Wallet balances
        sections.addSource(walletsData) { resource ->
            if (resource?.status == Resource.Status.SUCCESS) {
                // Reading the current list and cached response here covers the opposite arrival
                // order: a wallet reply that lands before any rows exist changes nothing, and the
                // payment methods source merges it later.
                val list = sections.value
                val response = paymentMethodsData.value?.data?.response
                if (list != null &&
                    response != null
                ) {
                    // Balances are merged into the rows already shown rather than rebuilding them
                    // from the response.
                    sections.value = listCurator.mergeWalletBalances(list, resource.data)
                }
            }
        }

        // Removal of a saved VPA
        sections.addSource(repository.genericResponse) { resource ->
            if (resource?.status == Resource.Status.SUCCESS) {
                val response = paymentMethodsData.value?.data?.response
                // The cached response only gates the update. The removal reply carries no id, so
                // the remove-VPA handler reloads the list.
                if (response != null) {
                    PaymentOptionsViewModelObserverLDForRemoveVPA1(this)(resource)
                }
            }
        }

        // Removal of a linked wallet
        sections.addSource(repository.removeWallet) { apiResource ->
            if (apiResource == null) {
                // A null value marks a request in flight, so the progress flags are raised until a
                // reply arrives.
                showProgress()
            } else {
                // Progress is cleared below for every non-null status, including errors, while the
                // handler runs only on SUCCESS.
                if (apiResource.status == Resource.Status.SUCCESS) {
                    paymentMethodsData.value?.data?.response?.let {
                        // The reply carries no wallet id: the remove-wallet handler reloads the list.
                        PaymentOptionsViewModelObserverLDForRemoveWallet1(this)(apiResource)
                    }
                }
                hideProgress()
            }
        }

        // Override of the predicted payment method
        sections.addSource(repository.cardAction) { apiResource ->
            if (apiResource == null) {
                // Same in-flight convention as the wallet removal source.
                showProgress()
            } else {
                if (apiResource.status == Resource.Status.SUCCESS) {
                    // An empty or missing message leaves `textState` unchanged.
                    apiResource.data?.response?.message?.takeIf { it.isNotEmpty() }?.let {
                        textState.value = it
                    }
                    // Without a cached payment methods response there is nothing to rebuild from,
                    // so the list is left as is. Otherwise the page is loaded again.
                    paymentMethodsData.value?.data?.response?.let {
                        // This starts a new asynchronous load; the payment methods source rebuilds
                        // `sections` when it completes.
                        fetchData()
                    }
                }
                hideProgress()
            }
        }

        // Removal of a saved card
        sections.addSource(repository.card) { apiResource ->
            if (apiResource == null) {
                // Same in-flight convention as the other removal sources.
                showProgress()
            } else {
                if (apiResource.status == Resource.Status.SUCCESS) {
                    paymentMethodsData.value?.data?.response?.let {
                        // The remove-card handler reads the reply's status and reloads on success.
                        PaymentOptionsViewModelObserverLDForRemoveCard1(this)(apiResource)
                    }
                }
                hideProgress()
            }
        }

        // VPA updates
        sections.addSource(repository.upiCollect) { apiResource ->
            if (apiResource == null) {
                // Same in-flight convention as the other removal sources.
                showProgress()
            } else {
                if (apiResource.status == Resource.Status.SUCCESS) {
                    // Unlike the wallet and card sources, this runs without checking for a cached
                    // payment methods response. The add-VPA handler checks the reply and either
                    // hands the new VPA back (select page) or reloads the list (manage page).
                    PaymentOptionsViewModelObserverLDForVPA1(this)(apiResource)
                }
                hideProgress()
            }
        }

        // Saved payment preference
        val paymentPreferenceObserver = PaymentOptionsViewModelObserverLDForPaymentPredOverride1(this)
        // The handler is created once and gets every value, null included, with no status check
        // here.
        sections.addSource(repository.paymentPreference) { paymentPreferenceObserver(it) }

        // Flag data
        sections.addSource(repository.initializeSdk) { initizeSdkResponse ->
            if (initizeSdkResponse?.data != null) {
                // The flag handler sets the dialing code and flag on the expandable options.
                PaymentOptionsViewModelObserverLDForFlagData1(this)(initizeSdkResponse)
            }
        }
    }

    /**
     * An action string outside these cases emits nothing. The credits ledger and credit line
     * actions carry a null payload; all others carry the tapped option.
     * `isSecondaryAction` is true for the second item of a row's menu (rename a bank, edit a VPA,
     * recharge a wallet); no flow of its own is wired for it, so it dispatches like the first.
     */
    fun onOptionAction(paymentOption: PaymentOption, isSecondaryAction: Boolean = false) {
        // `Actions.ADD_VPA` has no case in this mapping.
        when(paymentOption.action) {
            "add_card" -> {
                actionEventsLive.value =
                        PaymentAction(
                            Actions.ADD_CARD,
                            paymentOption
                        )
            }
            "link_wallet" -> {
                actionEventsLive.value =
                    PaymentAction(
                        Actions.LINK_WALLET,
                        paymentOption
                    )
            }
            "select" -> {
                actionEventsLive.value =
                    PaymentAction(
                        Actions.SELECT,
                        paymentOption
                    )
            }
            "show_banks" -> {
                actionEventsLive.value =
                    PaymentAction(
                        Actions.SHOW_BANKS,
                        paymentOption
                    )
            }
            "show_credits_ledger" -> {
                actionEventsLive.value =
                    PaymentAction(
                        Actions.SHOW_CREDITS_LEDGER,
                        null
                    )
            }
            "credit_line_create_wallet" -> {
                actionEventsLive.value =
                PaymentAction(
                    Actions.CREDIT_LINE_CREATE_WALLET,
                    null
                )
            }
            "upi_add_bank_account" -> {
                actionEventsLive.value =
                    PaymentAction(
                        Actions.ADD_BANK_ZOMATO_UPI,
                        paymentOption
                    )
            }
        }
    }

    /**
     * Rebuilds the rows of one section from the cached response. The shown list is copied first,
     * so the LiveData's current value is not changed in place. `removeSectionItems` is given the
     * copy and returns the position for the rebuilt rows. `sectionIndex` is used as a position in
     * the response's section list, so a value outside that list throws. With no cached response,
     * nothing is inserted and only the effect of `removeSectionItems` stays. Example: if it
     * returns 7, the new header, items and footer are inserted starting at position 7.
     */
    fun insertSectionItems(sectionIndex: Long) {
        val list = sections.value?.let { ArrayList(it) }

        if (list != null) {
            val sectionsList = paymentMethodsData.value?.data?.response?.sections
            val insertionIndex = PaymentOptionsListCurator.removeSectionItems(sectionIndex, list).toInt()
            val sectionList = arrayListOf<PaymentListItem>()
            if (sectionsList != null) {
                val sectionData = sectionsList[sectionIndex.toInt()]
                PaymentOptionsListCurator.addSectionHeader(
                    listCurator,
                    sectionList,
                    sectionIndex,
                    sectionData.sectionTitle,
                    sectionData.sectionSubtitle,
                    sectionData.sectionImage
                )
                // A missing item list or title is passed as an empty list or empty string.
                listCurator.addSectionItems(sectionList, sectionData.dataItems ?: ArrayList(), sectionData.sectionTitle ?: "", false)
                PaymentOptionsListCurator.addSectionFooter(sectionList, sectionIndex, sectionData.moreDataText)
            }
            list.addAll(insertionIndex, sectionList)
            // Wallet balances are merged again because the rebuilt rows come straight from the
            // response.
            this.sections.value = listCurator.mergeWalletBalances(list, walletsData.value?.data)
        }
    }

    /**
     * Builds the form fields from the request, marks the load as in progress and enqueues the
     * request. The reply reaches the page through the repository sources observed in init.
     */
    fun fetchData() {
        val repository = repository
        val params = FormBody.Builder().apply {
        // Every field goes through `addNonBlankHeader`, including those derived below.
        this.addNonBlankHeader("amount", paymentMethodRequest.amount)
        this.addNonBlankHeader("price_text", paymentMethodRequest.priceText)
        this.addNonBlankHeader("city_id", paymentMethodRequest.cityId)
        this.addNonBlankHeader("phone", paymentMethodRequest.phone)
        this.addNonBlankHeader("subscription_support", paymentMethodRequest.subscriptionSupport)
        this.addNonBlankHeader("user_data", paymentMethodRequest.userData)
        this.addNonBlankHeader("additional_params", paymentMethodRequest.additionalParams)
        this.addNonBlankHeader("online_payments_flag", paymentMethodRequest.onlinePaymentsFlag)
        // An empty value is mapped to null so the field is not added; otherwise it is wrapped in a
        // JSONArray and sent as that array's JSON text.
        paymentMethodRequest.businessS2SFeatures
            ?.ifEmpty { null }
            ?.let {JSONArray(it).toString()}?.let {s2s_feature ->
                this.addNonBlankHeader("business_s2s_features",s2s_feature )
            }

            paymentMethodRequest.mandateRegistration?.let {
                // Sent as the text of its `toInt()` value.
                this.addNonBlankHeader("mandate_registration", it.toInt().toString())
            }

            paymentMethodRequest.showWarningBanner?.let {
                // The Boolean is sent as "1" for true and "0" for false; null sends no field.
                this.addNonBlankHeader("show_warning_banner", (if (it) 1 else 0).toString())
            }

        if (pageType == PaymentOptionsPageType.MANAGE) {
            // Only the manage page adds this field; the select page sends nothing for it.
            this.addNonBlankHeader("payment_settings_page", "1")
        }
    }.build()
        // Headers are read again on every call.
        val headers = ApiHeaderProvider.getHeaders(this@PaymentOptionsViewModel.application)
        // The LOADING state is posted before the call is enqueued, so it comes before anything
        // `PaymentMethodsCallback` writes.
        repository.paymentMethodsLiveData.value = Resource.loading()

        // The call is asynchronous; `fetchData` returns before the reply, and the callback is
        // handed the repository.
        PaymentSdkState.paymentService.getPaymentMethodsV3(params, headers).enqueue(
            PaymentMethodsCallback(repository)
        )
    }
}
