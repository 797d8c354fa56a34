/*
 * Shows a bottom sheet where the user types an activation code and then sends them on to a cart, a
 * purchase or a configured action. onViewCreated reads a ProApplyActivationCodeActionData from the
 * "data" argument and wires the submit button to onSubmitClick. If the button carries a click
 * action, handleClickAction runs it, and API-call actions have their response parsed as
 * GoldVoucherInfo. Otherwise a coroutine checks the code through the Pro API and either opens
 * GoldCartActivity or calls makeProPurchaseCall, which posts a purchase success or failure event
 * on EventBus. Network work runs on the IO dispatcher, UI changes return to Main, and the shared
 * job is cancelled when the view is destroyed.
 */
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.content.DialogInterface
import android.os.AsyncTask
import android.os.Bundle
import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.gold.newgold.cart.models.GoldVoucherInfo
import com.application.zomato.gold.newgold.cart.views.GoldCartActivity
import com.application.zomato.pro.common.ProApi
import com.application.zomato.pro.common.ProTrackingHelper
import com.application.zomato.red.data.GoldActivationData
import com.application.zomato.red.data.PurchaseOrder
import com.application.zomato.red.thankyoupage.GoldThankYouActivity
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.utils.ApiCallHelper
import com.application.zomato.pro.membership.data.ProMembershipFetcherImpl
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.library.zomato.ordering.utils.CoroutineUtils
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.PurchaseFailureEvent
import com.zomato.crystal.data.PurchaseSuccessEvent
import com.zomato.notifications.utils.NotificationJsonUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import okhttp3.Request

/**
 * Being its own CoroutineScope lets onSubmitClick call launch directly, and every coroutine it
 * starts shares scopeContext's job.
 */
class ProActivationCodeBottomSheet : BaseBottomSheetProviderFragment(), CoroutineScope {

    companion object {}

    private val apiService = ProActivationCodeServiceHolder(
        RetrofitHelper.createRetrofitService(
            ProApi::class.java,
            "Zomato"
        )
    )
    /**
     * The IO dispatcher keeps network calls off the main thread, so each UI update inside a
     * coroutine switches to Dispatchers.Main first.
     */
    private val scopeContext = CoroutineUtils.createCoroutineJob() + Dispatchers.IO
    /**
     * The getter returns the same stored context on every call, so the cancel() in onDestroyView
     * reaches every coroutine launched from this sheet.
     */
    override val coroutineContext: CoroutineContext get() = scopeContext
    private var titleView: ZTextView? = null
    var inputField: ZTextInputField? = null
    var submitButton: ZButton? = null
    private var loader: ProgressBar? = null
    private var messageView: ZTextView? = null
    /**
     * Holds the last non-blank code submitted, untrimmed; handleClickAction sends it as
     * "promo_name" and passes it to GoldCartActivity. It stays empty until the first valid submit.
     */
    private var promoCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.ProActivationBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater is cloned with AppTheme so the layout resolves its attributes from that
        // theme rather than from the dialog style set in onCreate.
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.AppTheme)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        val rootView = localInflater.inflate(
            R.layout.fragment_pro_activation_code_bottom_sheet,
            container,
            false)
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the input field and button
        // stay on screen.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the job stops an in-flight code check or purchase, and the purchase's
        // invokeOnCancellation hook then cancels its AsyncTask.
        cancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The keyboard is hidden before the dialog goes away so that it does not stay open over
        // the host screen.
        KeyboardPaddingHelper.hideKeyboard(context, inputField?.editText)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.title)
        inputField = view.findViewById(R.id.inputLayout)
        inputField?.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
        // Letters are capitalised as they are typed, and the IME shows a Done key instead of a
        // newline.
        inputField?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        inputField?.editText?.setPaddingFromDimensWithDefaults(end = R.dimen.sushi_spacing_macro)
        inputField?.editText?.setOnEditorActionListener(ProActivationCodeEditorActionListener(this))
        inputField?.editText?.maxLines = 1
        submitButton = view.findViewById(R.id.button)
        loader = view.findViewById(R.id.loader)
        messageView = view.findViewById(R.id.message)
        val closeButtonContainer: FrameLayout = view.findViewById(R.id.closeButtonContainer)
        val closeButton: ZIconFontTextView = closeButtonContainer.findViewById(R.id.closeButton)
        BottomSheetUtils.setupBottomSheet(
            dialog,
            view.findViewById(R.id.container),
            closeButtonContainer,
            closeButton
        ) {
            // The sheet is dismissed only while the fragment is attached and its activity is
            // alive; dismissAllowingStateLoss avoids the exception a plain dismiss throws after
            // state is saved.
            if (isAdded && activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
                dismissAllowingStateLoss()
            }
        }
        // If "data" is missing or of another type, the sheet dismisses itself and returns early,
        // so the submit button never gets a click listener.
        val data =
            arguments?.getSerializable("data") as?
            ProApplyActivationCodeActionData ?: run {
                dismiss()
                return
            }
        titleView?.bindTextDataWithDefaults(ZTextData.Companion.create(25, data.title))
        inputField?.editText?.requestFocus()
        inputField?.hint = data.textField?.placeholder?.text
        submitButton?.setButtonData(data.button, R.dimen.dimen_0)
        submitButton?.setOnClickListener {
            onSubmitClick(data, it)
        }
    }

    /**
     * The button is made unclickable and then clickable again on every branch, so it always ends
     * up clickable. A blank entry such as "   " returns after hiding the keyboard and the old
     * message, with no request sent.
     */
    fun onSubmitClick(data: ProApplyActivationCodeActionData, view: View) {
        messageView?.visibility = View.INVISIBLE
        KeyboardPaddingHelper.hideKeyboard(context, inputField?.editText)
        view.isClickable = false
        val promoText = inputField?.editText?.text.toString()
        if (!promoText.isNullOrEmpty() && !promoText.isBlank()) {
            view.isClickable = true
            promoCode = promoText
            ProTrackingHelper.trackActivationSheetButtonTap(data, promoText)
            // A configured click action on the button takes precedence over the built-in
            // activation code check.
            if (data.button?.clickAction != null) {
                handleClickAction(data.button!!.clickAction!!)
            } else {
                // Any failure while checking the code ends in the generic error message
                val exceptionHandler = CoroutineExceptionHandler { _, _ ->
                    launch(Dispatchers.Main) {
                        showError(null)
                    }
                }
                // launch returns at once, so the loader shown further down is visible before any
                // result arrives. Each hideLoader inside runs through Dispatchers.Main and is
                // queued after this handler, so it cannot be overwritten by that later line.
                launch(exceptionHandler) {
                    val response = apiService.service.checkActivationCode(
                        LocationController.LocationHelper.cityId,
                        promoText, NetworkUtils.getLocaleParams()
                    )

                    val activationData = response?.response
                    // A null response, or any status other than "success", hides the loader and
                    // shows the server message, or the generic text when that message is null.
                    if (activationData == null || activationData.status != "success") {
                        withContext(Dispatchers.Main) {
                            hideLoader()
                            showError(activationData?.message)
                        }
                        return@launch
                    }

                    // When showCart is 1, the cart opens with the plan, the amount and the applied
                    // flag (0 when null), and the sheet is dismissed even if the activity is
                    // finishing.
                    if (activationData.data?.showCart == 1) {
                        withContext(Dispatchers.Main) {
                            activity?.run {
                                if (!isFinishing && !isDestroyed) {
                                    GoldCartActivity.start(
                                        this,
                                        activationData.data?.planId,
                                        activationData.data?.amount,
                                        activationData.data?.isActivationCodeApplied ?: 0,
                                        null, true, null, null
                                    )
                                }
                            }
                            dismissAllowingStateLoss()
                        }
                    } else {
                        // Any other showCart value goes straight to the purchase; this call still
                        // runs on the IO dispatcher.
                        makeProPurchaseCall(activationData)
                    }
                }
                loader?.visibility = View.VISIBLE
                messageView?.visibility = View.INVISIBLE
            }
        } else {
            view.isClickable = true
        }
    }

    /**
     * Builds the purchase form from the activation data, suspends until the purchase task hands
     * back a PurchaseOrder, and then handles the outcome on the main thread.
     */
    private suspend fun makeProPurchaseCall(goldActivationData: GoldActivationData) {
        val paramsMap: HashMap<String, String> = HashMap()
        // User fields are added only when user is non-null, and no fields at all when data is
        // null, in which case an empty form is sent.
        goldActivationData.data?.apply {
            user?.apply {
                paramsMap["phone"] = phone
                paramsMap["name"] = get_name()
                paramsMap["email"] = email
                paramsMap["vat_number"] = vatNumber
            }
            paramsMap["plan_id"] = planId.toString()
            paramsMap["amount"] = amount.toString()
            paramsMap["is_activation_code_applied"] =
                isActivationCodeApplied.toString()
        }
        // The purchase runs as an AsyncTask that resumes the continuation with its result
        val purchaseOrder: PurchaseOrder =
            suspendCancellableCoroutine { continuation ->
                val purchaseTask = ProMembershipFetcherImpl.PurchaseCallTask(continuation)
                purchaseTask.requestBuilder = OrderUtils.toFormBuilder(paramsMap)
                purchaseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                // Coroutine cancellation is forwarded to the AsyncTask with interruption allowed,
                // so the request does not outlive the sheet.
                continuation.invokeOnCancellation {
                    purchaseTask.cancel(true)
                }
            }
        val planId = goldActivationData.data?.planId
        withContext(Dispatchers.Main) {
            // A non-zero code counts as failure, and so does a missing plan id, because the
            // thank-you extras need it as an Int; a failure posts PurchaseFailureEvent and shows
            // the order's message.
            if (purchaseOrder.code != 0 || planId == null) {
                EventBus.post(EventMessage(PurchaseFailureEvent))
                hideLoader()
                showError(purchaseOrder.message)
                return@withContext
            }

            // These extras reach GoldThankYouActivity only when no successAction is present.
            val extras = Bundle()
            extras.putInt(
                "Plan_Id",
                planId
            )
            extras.putString("Transaction_ID", purchaseOrder.transactionID)
            extras.putString("Subscription_ID", purchaseOrder.subscriptionId)
            // The success event is posted only while the activity is alive. A present
            // successAction is resolved, and otherwise the thank-you page opens with the extras.
            activity?.run {
                if (!isFinishing && !isDestroyed) {
                    EventBus.post(EventMessage(PurchaseSuccessEvent))
                    purchaseOrder.successAction?.let {
                        resolveActionItem(this, it, null)
                    }?:GoldThankYouActivity.start(this,
                                                             purchaseOrder.thankYouPage, null,
                                                             extras)
                }
            }
            // The sheet is dismissed after a successful order even when the activity was finishing
            // and nothing was opened.
            dismiss()
        }
    }

    /** A failed activation code check: the loader goes and the generic error shows. */
    fun handleActivationCodeFailure() {
        hideLoader()
        showError(null)
    }

    private fun hideLoader() {
        loader?.visibility = View.GONE
    }

    /**
     * A null message falls back to the generic error string; the view stays visible until the next
     * submit hides it.
     */
    private fun showError(message: String?) {
        messageView?.text = message ?: ResourceHelper.getString(
            R.string.something_went_wrong_generic)
        messageView?.visibility = View.VISIBLE
    }

    /**
     * API-call actions are sent with the promo code and city merged into their payload, while
     * every other action type is handed to resolveActionItem.
     */
    private fun handleClickAction(actionItemData: ActionItemData) {
        when (val actionData = actionItemData.actionData) {
            is ApiCallActionData -> {
                loader?.visibility = View.VISIBLE
                val additionalPayload = hashMapOf(
                    "service_type" to
                    "gold"
                )
                additionalPayload["promo_name"] = promoCode
                additionalPayload["city_id"] = LocationController.LocationHelper.cityId.toString()
                // The same map object is attached before the postBody entries are merged in, so
                // the action sees those entries too, and any key they share overrides the
                // defaults, "promo_name" included.
                actionData.additionalPayload = additionalPayload
                actionData.postBody?.let { it ->
                    val map = NotificationJsonUtils.fromJson(it)
                    if (map != null) {
                        additionalPayload.putAll(map)
                    }
                }
                // Only onFailure acts on this listener; it hides the loader and shows the response
                // message, or the generic text.
                val listener = object : ApiCallActionListener {
                    override fun onSuccess(response: ApiCallActionResponse?) {
                    }

                    override fun onFailure(
                        response: ApiCallActionResponse?,
                        errorResponse: Request?
                    ) {
                        hideLoader()
                        showError(response?.message)
                    }

                    override fun onStarted() {
                    }
                }
                ApiCallHelper.callApi(
                    actionData,
                    object : ResponseCallback<Any> {
                        // The response is converted through a Gson JSON tree into GoldVoucherInfo.
                        // A conversion error is logged and treated as null, which leads to the
                        // error branch below.
                        override fun onSuccess(response: Any) {
                            hideLoader()
                            val type = object : TypeToken<GoldVoucherInfo>() {}.type
                            val voucherInfo: GoldVoucherInfo? = try {
                                val gson = ZomatoNetworkHelper.getGson2()
                                gson.fromJson(gson.toJsonTree(response).asJsonObject, type)
                            } catch (e: Exception) {
                                CrashReporter.logException(e)
                                null
                            }
                            if (voucherInfo != null && voucherInfo.status == "success") {
                                // A successAction is handled recursively, so it can trigger
                                // another API call. Without one, the voucher's toastData is copied
                                // into paymentInfo and the cart opens with the promo code, after
                                // which the sheet is dismissed.
                                voucherInfo.successAction?.let { handleClickAction(it) }?:run {
                                    voucherInfo.paymentInfo?.apply { toastData =
                                        voucherInfo.toastData
                                    }
                                    activity?.run {
                                        if (!isFinishing && !isDestroyed) {
                                            GoldCartActivity.start(
                                                this, null, null, 0,
                                                null, false, promoCode, voucherInfo.paymentInfo
                                            )
                                        }
                                    }
                                    dismissAllowingStateLoss()
                                }
                            } else {
                                hideLoader()
                                showError(voucherInfo?.message)
                            }
                        }

                        override fun onFailure(error: Throwable?) {
                        }
                    },
                    actionData.requestEncodingType != "application/json",
                    null,
                    null,
                    listener,
                    null,
                    null
                )
            }
            else -> {
                // Non-API actions open directly, without showing the loader or closing the sheet.
                resolveActionItem(requireContext(), actionItemData, null)
            }
        }
    }
}
