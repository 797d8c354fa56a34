/*
 * Helpers shared by the wallet screens: endpoint URLs, request parameters and headers, amount
 * parsing and formatting, form reading, view binding for toolbar, image, cart and failure views,
 * and routing of action items to activities. The request builders merge the recharge defaults from
 * addRechargeParams with caller values. Amount text flows from sanitizeAmount into parseAmount,
 * and numbers go back out through formatAmount using the shared amountFormat. State is read from
 * TrackerHolder, OrderUtils, PaymentTokenHelper and AppCommunicator. The object's init requires a
 * tracker, so the first use of any member throws if none has been set.
 */
package payments.zomato.wallet.commons.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.utils.AppCommunicator
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.android.zcommons.baseinterface.BackButtonClickListener
import com.zomato.android.zcommons.baseinterface.KeyboardAwareActivity
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.paymentskit.utils.PaymentTokenFetcher
import com.zomato.library.paymentskit.utils.PaymentTokenHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.utils.formatDecimal
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getTextColorPrimary
import com.zomato.ui.atomiclib.utils.getTextColorSecondary
import com.zomato.ui.atomiclib.utils.getWindowBackgroundColor
import com.zomato.ui.atomiclib.utils.isNumeric
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setScaleType
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import payments.zomato.wallet.rechargeCart.data.ZWalletPillData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ColorDataModel
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.ViewStyleUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.HttpURLConnection
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.concurrent.CancellationException
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import com.zomato.ui.android.utils.ViewUtils
import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.dashboard.view.ZWalletDashboardActivity
import payments.zomato.wallet.rechargeCart.view.ZWalletCartActivity
import payments.zomato.wallet.userdetails.data.ZWalletPollingResponse
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsDocumentViewData
import payments.zomato.wallet.userdetails.view.ZWalletPollingActivity
import payments.zomato.wallet.userdetails.view.ZWalletUserDetailsActivity
import retrofit2.Response

/**
 * Kotlin runs the init block and property initializers in declaration order on first access, so
 * the tracker check runs before any URL below is built, and each URL is fixed from that moment on.
 */
object ZWalletUtil {

    init {
        // Fails fast when no tracker has been set
        TrackerHolder.tracker!!
    }

    /**
     * Read once. Every URL below appends "gw/payments/zomato_money" to it with no separator, so
     * the joined path has a slash there only if baseUrl ends with one.
     */
    val baseUrl = ZomatoNetworkHelper.getApiKey()

    val homeUrl =
        baseUrl + "gw/payments/zomato_money" + "/home"

    val signupFormUrl =
        baseUrl + "gw/payments/zomato_money" + "/prepaid_wallet/signup_form"

    val addMoneyUrl =
        baseUrl + "gw/payments/zomato_money" + "/prepaid_wallet/add"

    val resendOtpUrl =
        baseUrl + "gw/payments/zomato_money" + "/prepaid_wallet/resend_otp"

    val linkUrl =
        baseUrl + "gw/payments/zomato_money" + "/prepaid_wallet/link"

    val rechargeUrl =
        baseUrl + "gw/payments/zomato_money" + "/prepaid_wallet/recharge"

    val orderUrl =
        baseUrl + "gw/payments/zomato_money" + "/order"

    val orderStatusUrl =
        baseUrl + "gw/payments/zomato_money" + "/order/status"

    val autoAddDetailsUrl =
        baseUrl + "gw/payments/zomato_money" + "/prepaid_wallet/autoadd/details"

    /**
     * Same string as the "home_page" action type that handleActionItem routes to the dashboard.
     */
    const val homePageType = "home_page"

    /**
     * The pattern has no fraction digits and rounds with FLOOR, so 1234.99 becomes "1,234" rather
     * than "1,235".
     */
    val amountFormat = DecimalFormat("##,##,###", DecimalFormatSymbols.getInstance()).apply {
        roundingMode = RoundingMode.FLOOR
    }

    /**
     * Fills in the caller's map, or a new one when map is null, and returns that same map. Any
     * service_type or country_id already present is overwritten with the recharge defaults.
     */
    fun addRechargeParams(map: HashMap<String, String>?): HashMap<String, String> {
        return (map ?: hashMapOf()).apply {
            TrackerHolder.tracker!!
            put("service_type", "ZM_RECHARGE")
            TrackerHolder.tracker!!
            put("country_id", OrderUtils.countryId.toString())
        }
    }

    /**
     * Query-string twin of buildJsonParams: the recharge defaults first, then the caller's
     * entries, so a caller's service_type or country_id wins.
     */
    fun buildQueryParams(params: Map<String, String>): HashMap<String, String> =
        addRechargeParams(null).apply { putAll(params) }

    /**
     * Finds the first HorizontalListData item, then reads it again through getItemAt. Returns
     * (null, null) when the adapter or its items are null or no such item exists.
     */
    fun findHorizontalListData(adapter: UniversalAdapter?): Pair<Int?, HorizontalListData?> {
        val index = adapter?.items?.indexOfFirst { it is HorizontalListData }?.takeIf { it != -1 }
        var horizontalListData: HorizontalListData? = null
        if (index != null) {
            val data = adapter?.items?.let { getItemAt(index, it) }
            if (data is HorizontalListData) {
                horizontalListData = data
            }
        }
        return Pair(index, horizontalListData)
    }

    /**
     * The dashboard's pill row: the first HorizontalRvData holding category pills, with its
     * position. Returns (null, null) when the adapter is null or has no such row.
     */
    fun findFirstBannerItem(adapter: UniversalAdapter?): Pair<Int?, HorizontalRvData?> {
        val index = adapter?.items?.indexOfFirst { item ->
            item is HorizontalRvData && item.horizontalListItems?.any { it is ZWalletPillData } == true
        }?.takeIf { it != -1 }
        return Pair(index, index?.let { adapter?.items?.let { items -> getItemAt(it, items) } as? HorizontalRvData })
    }

    /**
     * Builds an insertion-ordered map from field id to entered text, using "" for null text and
     * skipping fields without an id. A document view stores its single input text under the id of
     * every selected item, so items A (selected) and B (not) with text "X1" give {A: "X1"}. A
     * repeated id keeps its first position but takes the later value.
     */
    fun getFormValues(dataList: List<UniversalRvData>): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        dataList.forEach { data ->
            when (data) {
                is ZInputTypeData -> {
                    val text = data.text
                    data.inputTextData?.id?.let { id -> map[id] = text ?: "" }
                }
                is ZWalletUserDetailsDocumentViewData -> {
                    val text = data.zInputTypeData?.text
                    data.items?.forEach { item ->
                        if (item?.isSelected == true) {
                            item.id?.let { id -> map[id] = text ?: "" }
                        }
                    }
                }
            }
        }
        return map
    }

    /**
     * Holds one header, x-pas-token, whose value is the cached payment token and may be null.
     */
    fun getPaymentHeaders(): HashMap<String, String?> {
        val map = HashMap<String, String?>()
        TrackerHolder.tracker!!
        map["x-pas-token"] = PaymentTokenHelper.cachedToken
        return map
    }

    /**
     * Does nothing when the activity has no support action bar. Otherwise it builds a single-title
     * toolbar with a visible left icon and installs it as the action bar's custom view with zero
     * elevation.
     */
    fun setupToolbar(activity: KeyboardAwareActivity, actionBarTitle: String?, backButtonClickListener: View.OnClickListener?): Unit = activity.run {
        val actionBar = this.supportActionBar
        if (actionBar != null) {
            ZToolBar(this, ZToolBar.ZToolbarType.SINGLE_TITLE_NO_ACTION).apply {

                if (actionBarTitle != null) {
                    setTitleString(actionBarTitle)
                }
                setTitleLeftIndent(false)

                setLeftIconVisible(true)
                setLeftIconType(0)
                // Without a caller listener, the back icon falls back to a BackButtonClickListener
                // built on the activity.
                setOnLeftIconClickListener(backButtonClickListener ?: BackButtonClickListener(this@run))

                setCustomToolbarColor(getWindowBackgroundColor(context))
                setToolbarTextColor(getTextColorPrimary(context))
                setToolbarIconsColor(getTextColorPrimary(context))

                setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback)
                setSubtitleStringColor(getTextColorSecondary(context))

                // The custom view gets a parent only here, so the cast to Toolbar below must come
                // after this call. The cast throws if the action bar is not backed by an androidx
                // Toolbar.
                actionBar.setCustomView(this)
                actionBar.setDisplayShowCustomEnabled(true)
                actionBar.setElevation(0f)

                // Reset the toolbar's content insets to zero
                (parent as Toolbar).let {
                    it.setContentInsetsRelative(0, 0)
                    it.setContentInsetsAbsolute(0, 0)
                }
            }
        }
    }

    /**
     * Shrinks the square image so it fits inside the border. If getDensityPixels turns the border
     * width into 4 px, a width of 100 gives a side of 92, and 46f is passed as the fallback
     * radius. The returned (borderWidth, radius) pair is the input applyImageBorder expects.
     */
    fun ImageData.applyImageData(width: Int, imageView: ZRoundedImageView): Pair<Int, Float> {
        setScaleType(imageView, scaleType, ImageView.ScaleType.CENTER_CROP)
        val borderWidth = (border?.width ?: 0f).getDensityPixels()
        val imageSideDimen = width - borderWidth.times(2)
        val radius = ViewStyleUtils.getCornerRadiusForType(imageView, type, imageSideDimen / 2F)
        imageView.layoutParams.apply {
            height = imageSideDimen
            this.width = imageSideDimen
        }
        imageView.cornerRadius = radius
        return Pair(borderWidth, radius)
    }

    /**
     * With a border and a non-zero width, it paints the container in the first border colour
     * (white when unresolved) and pads it by borderWidth, so the image sits inside a ring.
     * Otherwise it clears the padding and background. The result is the border or Unit, hence Any.
     */
    fun ImageData.applyImageBorder(
        imageContainer: FrameLayout,
        imageView: ZRoundedImageView,
        borderWidth: Int,
        radius: Float
    ): Any = this.border?.takeIf { borderWidth != 0 }?.let { imageBorder ->
        imageContainer.context.let {
            setSolidBackgroundWithRadius(
                radius = radius + borderWidth / 2,
                backgroundColor = resolveColorData(it, imageBorder.colors?.let { colors -> getItemAt(0, colors) })
                    ?: ResourceHelper.getColor(R.color.sushi_white),
                view = imageContainer
            )
        }

        imageContainer.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
        imageBorder
    } ?: run {
        imageContainer.setPadding(0, 0, 0, 0)
        imageContainer.background = null
    }

    /**
     * Returns 0f when amountText is null or the sanitized text fails isNumeric. With address "₹",
     * the text "₹1,250.50" sanitizes to "1250.50" and parses to 1250.5.
     */
    fun parseAmount(address: String?, amountText: String?): Float {
        val sanitizedAmount = sanitizeAmount(address, amountText.orEmpty())
        return if (amountText != null && sanitizedAmount.isNumeric()) {
            sanitizedAmount.toFloat()
        } else {
            0f
        }
    }


    /**
     * Trims, drops commas, then removes every character except digits and dots. The address prefix
     * is stripped from that filtered text, so it only has an effect when the address itself starts
     * with digits or dots. For example, " ₹ 1,250 " becomes "1250".
     */
    fun sanitizeAmount(address: String?, amount: String): String {
        val checkedString = amount.trim().replace(",", "")
        return checkedString.replace("[^0-9.]".toRegex(), "").let {
            if (address != null) it.removePrefix(address) else it
        }
    }


    fun formatAmount(amount: Float, address: String?): String {
        var amountToDisplay = ""
        try {
            // Going through amount.toString() keeps the short decimal form, so BigDecimal gets
            // 1250.5 rather than the float's full binary expansion.
            val formattedAmount = BigDecimal(amount.toString()).formatDecimal(amountFormat)
            // When formatting yields an empty string, the integer part is used, so 12.7f would
            // show as address + "12".
            amountToDisplay = if (formattedAmount.isEmpty()) {
                address + amount.toInt()
            } else {
                address + formattedAmount
            }
        } catch (ignore: NumberFormatException) {
        }
        return amountToDisplay
    }

    /**
     * Adds the recharge defaults first and the body after, so body keys replace defaults with the
     * same name. Gson's addProperty stores a null body value as JsonNull.
     */
    fun buildJsonParams(body: Map<String, String?>): JsonObject =
        JsonObject().apply {
            val jsonParam = ZWalletUtil.addRechargeParams(null)
            jsonParam.keys.forEach { addProperty(it, jsonParam[it]) }
            body.keys.forEach { addProperty(it, body[it]) }
        }

    /**
     * Sets type 1 when the active network reports connected, and 0 otherwise, including when there
     * is no active network. It requires AppCommunicator.application to be set, or the !! throws.
     */
    fun getNetworkStatus(): NoContentViewState {
        val noContentViewState = NoContentViewState()
        val connectivityManager =
            AppCommunicator.application!!.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager

        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        val isConnected: Boolean = activeNetwork?.isConnected == true
        if(isConnected){
            noContentViewState.type = 1
        }else{
            noContentViewState.type = 0
        }
        return noContentViewState
    }

    /**
     * True for any non-2xx code and also for a 2xx reply with a null body. A 200 with no body
     * therefore counts as empty.
     */
    fun isEmptyResponse(response: Response<*>): Boolean {
        return !(response.isSuccessful && response.body() != null)
    }

    /**
     * Scans document views in list order and returns the id of the first selected item it finds,
     * leaving through a non-local return from the inline forEach. A selected item with a null id
     * ends the search with null.
     */
    fun getSelectedDocumentId(items: List<Any?>):String? {
        items.filterIsInstance<ZWalletUserDetailsDocumentViewData>().forEach {
            it.items?.find { data -> data?.isSelected == true }?.let { data ->
                return data.id
            }
        }
        return null
    }

    /**
     * Only a 403 returns true, and it starts a background token refresh if a tracker is set. Every
     * other code returns false with no side effect.
     */
    fun handleForbiddenResponse(response: Response<*>): Boolean {
        return if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
            TrackerHolder.tracker?.let {
                PaymentTokenFetcher.doInBackground()
            }
            true
        } else false
    }

    /**
     * Follows the chain of base contexts until it reaches an Activity. The Activity branch must
     * come before ContextWrapper, because an Activity is itself a ContextWrapper. An application
     * or other non-Activity context ends in null.
     */
    fun Context?.unwrapActivity(): Activity? = when(this) {
        null -> null
        is Activity -> this
        is ContextWrapper -> baseContext.unwrapActivity()
        else -> null
    }

    /**
     * Three wallet action data types are launched here and return early. All other data goes to
     * the generic resolveActionItem, but only when a tracker is set. Each launch needs a live
     * activity; a finishing or destroyed one means nothing starts.
     */
    fun handleActionItem(context: Context, actionItemData: ActionItemData) {
        val actionData = actionItemData.actionData
        when (actionData) {
            is ZWalletAPIData -> {
                val actionType = actionItemData.actionType
                val apiData = actionData
                // For ZWalletAPIData, an actionType outside the three cases below starts nothing,
                // and the return after this block still skips the generic resolver.
                context.unwrapActivity()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    when (actionType) {
                        "home_page" -> {
                            activity.startActivity(ZWalletDashboardActivity.Launcher.newIntent(activity,apiData))
                        }

                        "add_money_activation_page" -> {
                            activity.startActivity(Intent(activity, ZWalletUserDetailsActivity::class.java).apply {
                                putExtra("init_model", apiData)
                            })
                        }

                        "add_money_payments_page" -> {
                            activity.startActivity(ZWalletCartActivity.createIntent(activity, apiData))
                        }
                    }
                }
                // This return keeps wallet API data away from the generic resolver below.
                return
            }
            is ZWalletPollingResponse -> {
                context.unwrapActivity()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    activity.startActivity(Intent(activity, ZWalletPollingActivity::class.java).apply {
                        putExtra(
                            "init_model",
                            actionData as ZWalletPollingResponse
                        )
                    })
                }
                return
            }
            is OtpRequestModel -> {
                context.unwrapActivity()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    buildOtpIntent(activity, actionData)?.let {
                        // Started for a result with this request code, so the OTP outcome comes
                        // back through the activity's onActivityResult.
                        activity.startActivityForResult(it, 9004)
                    }
                }
                return
            }
        }
        // Reached only for action data that none of the wallet branches above handled.
        TrackerHolder.tracker?.let {
            resolveActionItem(context, actionItemData, null)
        }
    }

    /**
     * Returns null when no tracker is set. Otherwise it fills the OTP screen's arguments from the
     * model, using "" for a missing phone, 0 for a missing request id, and OrderUtils.countryId
     * for a missing countryId. The postback params and flow type are passed together in one map,
     * and the trailing positional flags go to createIntent as they are.
     */
    fun buildOtpIntent(activity: Activity, otpRequestModel: OtpRequestModel?): Intent? {
        TrackerHolder.tracker?.let {
            val identifier = otpRequestModel?.phone ?: ""
            val requestId = otpRequestModel?.requestId ?: 0
            val source = otpRequestModel?.countryId?.toInt()
                ?: if (TrackerHolder.tracker != null) OrderUtils.countryId.toString().toInt() else 0
            val phoneIso = "+" + otpRequestModel?.countryCode
            val otpLength = otpRequestModel?.otpLength
            val otpUuid = otpRequestModel?.otpMessageUuid
            val tokenId = hashMapOf(
                "postback_params" to otpRequestModel?.postbackParams,
                "flow_type" to otpRequestModel?.flowType
            )
            val headerText = otpRequestModel?.title?.text
            val otpVerificationActivity = OTPVerificationActivity.IntentFactory
            return otpVerificationActivity.createIntent(
                activity,
                identifier,
                requestId,
                source,
                phoneIso,
                9,
                otpLength,
                otpUuid,
                null,
                null,
                headerText,
                tokenId,
                false,
                true,
                false,
                false,
                false,
                false,
                false
            )
        }

        return null
    }

    /** region util for general purpose and colorData.
     */

    fun resolveColorModel(colorDataModel: ColorDataModel?) = ColorDataModel(
        defaultBorderColorData = colorDataModel?.defaultBorderColorData ?: ColorData("grey", "300"),
        activeBorderColorData = colorDataModel?.activeBorderColorData ?: ColorData("accent", "500"),
        defaultBgColorData = colorDataModel?.defaultBgColorData ?: ColorData("white", "500"),
        activeBgColorData = colorDataModel?.activeBgColorData ?: ColorData("theme", "050"))

    /**
     * Leaves a layout that is already GONE untouched, so it stays hidden on later calls. Null data
     * hides it. Otherwise it clears the data's cart message and enables checkout only while not
     * loading, and this changes the caller's cartButtonData object.
     */
    fun bindCartButton(
        cartLayout: LinearLayout,
        cartButton: GenericCartButton,
        cartButtonData: GenericCartButton.CartButtonData?,
        isCheckoutLoading: Boolean,
        applyCustomData: ()-> Unit,
        amountDisplayText: String
    ) {
        if (cartLayout.visibility == View.GONE) return
        cartButtonData?.apply {
            showCartMessage = false
            cartMessageData = null
            checkoutCardEnabled = !isCheckoutLoading
        }?.also { data ->
            cartLayout.visibility = View.VISIBLE
            cartButton.apply {
                setCartButtonData(data)
                setCheckoutEnabled(!isCheckoutLoading)
                // Runs after setCartButtonData, so the binding does not overwrite these custom
                // changes. The checkout title set next replaces any custom title unless
                // hidePayment is set.
                applyCustomData.invoke()

                if (!data.hidePayment) setCheckoutTitleText(amountDisplayText)
            }
            val hasCartMessage = (data.cartMessageData?.text?.length ?: 0) > 0
            // The layout height follows whether the data still carries cart message text.
            val messageSize =
                if (hasCartMessage) ResourceHelper.getDimensionPixelOffset(R.dimen.size_100)
                else ResourceHelper.getDimensionPixelOffset(R.dimen.size_80)
            ViewUtils.setViewHeight(messageSize, cartLayout)
        } ?: run { cartLayout.visibility = View.GONE }
    }

    /**
     * Shows the container only when failureData is non-null. Every touch is consumed, so views
     * underneath get no input while it is shown. Retry calls retryPayment and the change button
     * calls checkoutCartClicked.
     */
    fun bindFailureView(container: FrameLayout, failureData: PaymentFailureData?, retryPayment: () -> Unit, checkoutCartClicked: () -> Unit) {
        container.apply {
            visibility = failureData?.let { View.VISIBLE } ?: View.GONE
            setOnTouchListener { _, _ -> true }
            findViewById<ZTextView?>(R.id.tv_fail_title)?.setText(failureData?.title)
            findViewById<ZTextView>(R.id.tv_fail_subtitle).setText(failureData?.message)
            findViewById<ZButton?>(R.id.btn_retry)?.apply {
                text = failureData?.buttonText
                setOnClickListener { retryPayment.invoke() }
            }
            findViewById<ZButton?>(R.id.btn_change)?.apply {
                text = failureData?.tryAgainText
                setOnClickListener { checkoutCartClicked.invoke() }
            }
        }
    }

    /**
     * Extending CancellationException means coroutines treat this as cancellation rather than
     * failure, so it does not reach a parent's exception handler.
     */
    class ZWalletPaymentsInteractionException(message: String) : CancellationException(message)

    /**
     * The parent of rootView must carry a BottomSheetBehavior in its layout params. Otherwise
     * BottomSheetBehavior.from throws IllegalArgumentException.
     */
    fun setBottomSheetPeekHeight(peekHeight: Int, rootView: View) {
        val bottomSheetBehavior = BottomSheetBehavior.from(rootView.parent as View)
        bottomSheetBehavior.peekHeight = peekHeight
    }

}
