/*
 * Drives a retry payment bottom sheet. Construction posts a form request for retry payment
 * methods, handing the call to RetryPaymentCallback along with the repository. Each Resource that
 * appears on repo.liveData then reaches onRetryResource, which spreads it over the screen's
 * LiveData fields. On success those fields get the page's texts, images, colours, height and a row
 * list. The list holds an optional header from the style, one option row per payment object of
 * each section, and a trailing "select" row. Tapping a row whose action is "select" publishes a
 * PaymentAction for the screen. Both the fetch and trackFlowState report events against the same
 * endpoint name.
 */
package payments.zomato.paymentkit.retry.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData

import okhttp3.FormBody

import org.json.JSONArray

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.network.ApiResponse2
import payments.zomato.network.Resource
import payments.zomato.paymentkit.common.ApiHeaderProvider
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethods.models.RetryPaymentResponse
import payments.zomato.paymentkit.paymentmethodsv2.Utils.PaymentAction
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderData
import payments.zomato.paymentkit.retry.recyclerview.RetryItem
import payments.zomato.paymentkit.retry.recyclerview.RetryItemStyle
import payments.zomato.paymentkit.retry.recyclerview.RetryRecyclerViewMarker
import payments.zomato.paymentkit.retry.repository.RetryPaymentCallback
import payments.zomato.paymentkit.retry.repository.RetryRepository
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2 as PaymentTrackingHelper

class RetryPaymentViewModel(
    private val paymentMethodRequest: PaymentMethodRequest,
    private val paymentInstrument: PaymentInstrument,
    private val screenSource: String?,
    val app: Application,
    val retryListCurator: RetryItemStyle,
    private val repo: RetryRepository,
    val orderId: String?,
    private val flowType: String? = null
) : AndroidViewModel(app) {

    /**
     * Each private MediatorLiveData or MutableLiveData and its public name point at the same
     * object, and this class writes only through the private names. Elements of the row list may
     * be null.
     */
    private val _items = MediatorLiveData<List<RetryItem?>>()
    val items: MediatorLiveData<List<RetryItem?>> = _items

    private val _colorData = MediatorLiveData<ColorData?>()
    val colorData: MediatorLiveData<ColorData?> = _colorData

    private val _imageData = MediatorLiveData<ImageData?>()
    val imageData: MediatorLiveData<ImageData?> = _imageData

    private val _buttonData = MediatorLiveData<ButtonData?>()
    val buttonData: MediatorLiveData<ButtonData?> = _buttonData

    private val _title = MediatorLiveData<String?>()
    val title: MediatorLiveData<String?> = _title

    private val _subtitle = MediatorLiveData<String?>()
    val subtitle: MediatorLiveData<String?> = _subtitle

    private val _ctaText = MediatorLiveData<String?>()
    val ctaText: MediatorLiveData<String?> = _ctaText

    /**
     * Filled from the response's bottomSheetHeight on success and left untouched otherwise.
     */
    private val _heightRatio = MutableLiveData<Double?>()
    val heightRatio: MutableLiveData<Double?> = _heightRatio

    private val _action = MutableLiveData<PaymentAction?>()
    val action: MutableLiveData<PaymentAction?> = _action

    /**
     * True from the start of a fetch until a SUCCESS or ERROR Resource arrives, and null before
     * the first one.
     */
    private val _loading = MutableLiveData<Boolean?>()
    val loading: MutableLiveData<Boolean?> = _loading

    var selectedPaymentType: String? = null
    var selectedPaymentId: String? = null

    /**
     * Property initializers and init blocks run in declaration order. This mediation is therefore
     * set up before the init block below starts the fetch.
     */
    val retryPaymentMethods = AppCommunicator.mediateLiveData(
        repo.liveData,
        androidx.arch.core.util.Function<Resource<ApiResponse2<RetryPaymentResponse>>, Unit> { onRetryResource(it) }
    )

    /**
     * Runs exactly once per view model instance. A later refetch has to call
     * fetchRetryPaymentMethods again.
     */
    init {
        fetchRetryPaymentMethods(app)
    }

    fun onPaymentOptionClicked(paymentOption: PaymentOption) {
        // Any other action string, including null, is ignored. The trailing row built in
        // buildRetryItems always carries "select", while section rows carry their section's
        // action.
        if (paymentOption.action == "select") {
            _action.value = PaymentAction(Actions.SELECT, paymentOption)
        }
    }

    fun trackFlowState(flowState: AppOrderTransactionMetrics.FlowState) {
        // A null flowType or any string other than the two listed maps to
        // SUGGESTED_FLOW_TYPE_UNSPECIFIED.
        val suggestedFlowType = when (flowType) {
            "retry_payment" -> AppOrderTransactionMetrics.SuggestedFlowType.SUGGESTED_FLOW_TYPE_RETRY_PAYMENTS
            "suggested_payments_options" -> AppOrderTransactionMetrics.SuggestedFlowType.SUGGESTED_FLOW_TYPE_SUGGESTED_PAYMENTS_OPTIONS
            else -> AppOrderTransactionMetrics.SuggestedFlowType.SUGGESTED_FLOW_TYPE_UNSPECIFIED
        }

        // The endpoint value is only a label for tracking; the request path itself comes from
        // repo.paymentsService.
        PaymentTrackingHelper.trackTransaction(
            eventName = AppOrderTransactionMetrics.EventName.EVENT_RETRY_BOTTOMSHEET_FLOW,
            flowState = flowState,
            suggestedFlowType = suggestedFlowType,
            orderId = orderId,
            endpoint = "v2/sdk/get_retry_payment_methods",
            source = screenSource
        )
    }

    /**
     * Each call builds a new form body, marks the result as loading, logs an API-triggered event
     * and enqueues a fresh call, so it can also serve as a retry.
     */
    fun fetchRetryPaymentMethods(application: Application) {
        val headerMap = ApiHeaderProvider.getHeaders(application)
        val formBuilder = FormBody.Builder()
        // These request fields go through addNonBlankHeader. The instrument and flow fields
        // further down use plain add, guarded only by a null check.
        formBuilder.addNonBlankHeader("phone", paymentMethodRequest.phone)
        formBuilder.addNonBlankHeader("online_payments_flag", paymentMethodRequest.onlinePaymentsFlag)
        formBuilder.addNonBlankHeader("amount", paymentMethodRequest.amount)
        formBuilder.addNonBlankHeader("additional_params", paymentMethodRequest.additionalParams)
        formBuilder.addNonBlankHeader("subscription_support", paymentMethodRequest.subscriptionSupport)
        formBuilder.addNonBlankHeader("user_data", paymentMethodRequest.userData)
        formBuilder.addNonBlankHeader("email", paymentMethodRequest.email)
        formBuilder.addNonBlankHeader("city_id", paymentMethodRequest.cityId)
        // A null or empty list sends nothing. Otherwise the list is serialized as one JSON array
        // string, for example the entries x and y become ["x","y"].
        paymentMethodRequest.businessS2SFeatures?.takeIf { it.isNotEmpty() }?.let {
            formBuilder.addNonBlankHeader("business_s2s_features", JSONArray(it).toString())
        }
        paymentInstrument.paymentMethodId?.let { formBuilder.add("current_payment_method_id", it) }
        paymentInstrument.paymentMethodType?.let { formBuilder.add("current_payment_method_type", it) }
        flowType?.let { formBuilder.add("flow_type", it) }
        val requestBody = formBuilder.build()

        // Setting loading before enqueueing lets the loader show first. LiveData.value may only be
        // set on the main thread, so this method must be called there.
        repo.resultLiveData.value = Resource.loading()
        PaymentTrackingHelper.trackTransaction(
            eventName = AppOrderTransactionMetrics.EventName.EVENT_RETRY_BOTTOMSHEET_FLOW,
            flowState = AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_TRIGGERED,
            paymentMethodType = PaymentTrackingHelper.parseMethodType(paymentInstrument.paymentMethodType),
            paymentMethodId = paymentInstrument.paymentMethodId,
            amount = paymentMethodRequest.amount,
            endpoint = "v2/sdk/get_retry_payment_methods"
        )
        // The request runs asynchronously, and RetryPaymentCallback receives the request, the
        // instrument and the repository to report the outcome.
        repo.paymentsService.getRetryPaymentMethods(requestBody, headerMap)
            .enqueue(RetryPaymentCallback(paymentMethodRequest, paymentInstrument, repo))
    }

    /**
     * Spreads one state of the retry call over the screen's LiveData. Loading shows the loader;
     * success or error hides it, and success also fills the page from the response.
     */
    private fun onRetryResource(resource: Resource<ApiResponse2<RetryPaymentResponse>>?) {
        // A null resource makes status null and falls into the empty branch, leaving every field
        // unchanged.
        when (resource?.status) {
            Resource.Status.LOADING -> _loading.value = true
            Resource.Status.ERROR -> _loading.value = false
            Resource.Status.SUCCESS -> {
                _loading.value = false
                // A success without a response body clears the loader but keeps the previous page
                // data.
                val response = resource?.data?.response ?: return
                _title.value = response.title
                _subtitle.value = response.subtitle
                _ctaText.value = response.selectMethodText
                _buttonData.value = response.footerButtonData
                _imageData.value = response.leftImageData
                _colorData.value = response.bgColorData
                _heightRatio.value = response.bottomSheetHeight
                _items.value = buildRetryItems(response)
            }
            null -> {}
        }
    }

    /**
     * The style's title/subtitle (the failure message) head the list, then one option row per
     * payment object of each section, then the row that opens the full payment options page.
     */
    private fun buildRetryItems(response: RetryPaymentResponse): List<RetryItem?> {
        val items = ArrayList<RetryItem?>()
        // The header row appears when either the style's title or subtitle has text, and always
        // uses id 0.
        if (!retryListCurator.title.isNullOrBlank() || !retryListCurator.subtitle.isNullOrBlank()) {
            items.add(RetryItem.TextHeaderItem(TextHeaderData(id = 0L, title = retryListCurator.title, subtitle = retryListCurator.subtitle)))
        }
        // Sections are handled in response order. A null paymentMethods list yields no option
        // rows.
        response.paymentMethods?.forEach { section -> addSectionOptions(items, section) }
        // Added only when selectMethodText is non-null. It has id -1 and status 1, so it is
        // enabled, and its action "select" makes a tap publish SELECT. The marker object
        // identifies it as this row.
        response.selectMethodText?.let {
            items.add(
                retryOption(-1L, response.selectMethodImage, it, null, null, null, null, 1,
                    PaymentOptionType.PAYMENT_METHOD_OBJECT, "select", RetryRecyclerViewMarker())
            )
        }
        return items
    }

    /**
     * One section can add up to eight rows, one for each non-null object, in a fixed order: card,
     * bank, wallet, upi, upiCollect, bankTransfer, payOnDelivery, then paymentMethodObject. All of
     * them share section.action. Inside each run block, this is the payment object, which is kept
     * as the row's optionObject.
     */
    private fun addSectionOptions(items: ArrayList<RetryItem?>, section: SectionDataItem) {
        val action = section.action
        section.card?.run {
            items.add(retryOption(cardId.toLong(), imageUrl, cardName, subtitle, subtitleColor, description, descriptionColor, status, PaymentOptionType.CARD, action, this))
        }
        section.bank?.run {
            items.add(retryOption(id.toLong(), imageUrl, name, subtitle, subtitleColor, description, descriptionColor, status, PaymentOptionType.BANK, action, this))
        }
        section.wallet?.run {
            items.add(retryOption(wallet_id.toLong(), walletImage, displayTextWithBalance, subtitle, subtitleColor, description, descriptionColor, status, PaymentOptionType.WALLET, action, this))
        }
        section.upi?.run {
            items.add(retryOption(upiId.toLong(), imageUrl, displayName, subtitle, subtitleColor, description, descriptionColor, status, PaymentOptionType.UPI, action, this))
        }
        section.upiCollect?.run {
            items.add(retryOption(vpaID.toLong(), imageUrl, name, subtitle, subtitleColor, description, descriptionColor, status, PaymentOptionType.UPI_COLLECT, action, this))
        }
        section.bankTransfer?.run {
            items.add(retryOption(id.toLong(), imageUrl, name, subtitle, subtitleColor, description, descriptionColor, status, PaymentOptionType.BANK_TRANSFER, action, this))
        }
        section.payOnDelivery?.run {
            items.add(retryOption(id.toLong(), imageUrl, displayName, subtitle, subtitleColor, description, descriptionColor, status, PaymentOptionType.PAY_ON_DELIVERY, action, this))
        }
        section.paymentMethodObject?.run {
            // The id is passed as is, without the toLong conversion the other types get.
            items.add(retryOption(id, imageUrl, displayText, subtitle, subtitleColor, description, descriptionColor, status, PaymentOptionType.PAYMENT_METHOD_OBJECT, action, this))
        }
    }

    /**
     * The status is mapped so that only 1 counts as enabled; null or any other value gives false.
     * For example, status 0 shows a disabled row. Chevron, corner radius and stroke width come
     * from the style, and refreshingLoader always starts false.
     */
    private fun retryOption(
        id: Long, imageUrl: String?, title: String?, subtitle: String?, subtitleColour: String?,
        description: String?, descriptionColour: String?, status: Int?, type: PaymentOptionType,
        action: String?, optionObject: Any
    ): RetryItem = RetryItem.PaymentOptionItem(
        PaymentOption(
            id = id,
            imageUrl = imageUrl,
            title = title,
            subtitle = subtitle,
            subtitleColour = subtitleColour,
            description = description,
            descriptionColour = descriptionColour,
            rightIcon = retryListCurator.chevronIcon,
            status = status == 1,
            optionType = type,
            refreshingLoader = false,
            action = action,
            optionObject = optionObject,
            cornerRadius = retryListCurator.largeSpacing,
            strokeWidth = retryListCurator.smallSpacing
        )
    )
}
