package payments.zomato.paymentkit.common

import android.content.Context
import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsClient
import com.library.zomato.ordering.utils.MiscUtils
import com.zomato.commons.network.NetworkConfig
import com.zomato.commons.network.NetworkKitInitializer
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.commons.PaymentsTracker
import payments.zomato.commons.TokenFetcher
import payments.zomato.commons.model.EnvironmentData
import payments.zomato.network.retrofit.RequestConfig
import payments.zomato.paymentkit.cards.winecellar.wincellarservices.CardTokenizeService
import payments.zomato.paymentkit.models.initializesdk.LowSrtConfig
import payments.zomato.paymentkit.paymentmethods.repository.PaymentMethodsService
import java.util.UUID

/**
 * Process-wide state of the payments kit: what the host passed to [initialize], the flags the
 * init call returned, and the network services built from them.
 */
object PaymentSdkState {

    private const val PREFS = "payments_sdk_prefs"
    private const val KEY_DEVICE_UID = "device_uid"

    @JvmStatic
    var serviceType: String = ""
        private set

    @JvmStatic
    var countryId: String = ""
        private set

    @JvmStatic
    var source: String? = null
        private set

    @JvmStatic
    var paymentsTracker: PaymentsTracker? = null
        private set

    @JvmStatic
    var environmentData: EnvironmentData? = null
        private set

    @JvmStatic
    var globalCompanyId: String? = null
        private set

    @JvmStatic
    var globalAccessToken: String? = null
        private set

    @JvmStatic
    var globalAccessTokenFetcher: TokenFetcher? = null
        private set

    @JvmStatic
    var sdkKey: String? = null

    /** The host app's payments entry point (set by the app when its payment flows are available). */
    @JvmStatic
    var appPayments: Any? = null

    @JvmStatic
    var retryCount: Int? = null

    @JvmStatic
    var analyticsEnabled: Boolean? = null

    /** Google Pay readiness, sent to the server with each payment. */
    @JvmStatic
    var enabled: Boolean? = null

    @JvmStatic
    var lowSrtConfig: LowSrtConfig? = null

    @JvmStatic
    var firestoreTtlInDays: Int? = null

    @JvmStatic
    var enablePaymentsPageV5: Boolean? = null

    @JvmStatic
    var newRetryPaymentsPageFlow: Boolean? = null

    @JvmStatic
    var bottomSheetShownCount: Int = 0

    @JvmStatic
    var lastBottomSheetShownTime: Long = 0L

    @JvmStatic
    var gpayPaymentsClient: PaymentsClient? = null

    val isPaymentsPageV5Enabled: Boolean?
        get() = enablePaymentsPageV5

    val useV5PaymentsPage: Boolean?
        get() = enablePaymentsPageV5

    @JvmStatic
    val paymentService: PaymentMethodsService by lazy {
        RetrofitHelper.createRetrofitService(PaymentMethodsService::class.java, "payments_network")
    }

    @JvmStatic
    val globalWincellarService: CardTokenizeService by lazy {
        RetrofitHelper.createRetrofitService(CardTokenizeService::class.java, "payments_network")
    }

    @JvmStatic
    fun getApiService(): PaymentMethodsService = paymentService

    @JvmStatic
    fun getPaymentsApiService(): PaymentMethodsService = paymentService

    /**
     * Stores what the host passed and points the payments request headers at it. May run again
     * with new values (e.g. a refreshed token); the latest call wins.
     */
    @JvmStatic
    fun initialize(
        tokenFetcher: TokenFetcher,
        countryId: String,
        accessToken: String,
        serviceType: String,
        tracker: PaymentsTracker?,
        environmentData: EnvironmentData?,
        source: String?,
        context: Context,
        companyId: String
    ) {
        this.serviceType = serviceType
        this.countryId = countryId
        this.paymentsTracker = tracker
        this.source = source
        this.globalCompanyId = companyId
        this.globalAccessToken = accessToken
        this.globalAccessTokenFetcher = tokenFetcher
        if (environmentData != null) {
            this.environmentData = environmentData
        }
        RequestConfig.create(
            serviceType, countryId, accessToken, getDeviceUid(context), companyId, tracker,
            tokenFetcher, null
        )
        // The kit's services are created under the "payments_network" tag; it is registered here
        // with the host app's network config, as the app registers its own tags.
        NetworkKitInitializer.initializeWithTag(context, NetworkConfig(MiscUtils.getNetworkClient()), "payments_network")
        // The UPI screens' services (onboarding, manage, pay) go under "upi_gateway", the same way.
        NetworkKitInitializer.initializeWithTag(context, NetworkConfig(MiscUtils.getNetworkClient()), "upi_gateway")
        payments.zomato.wallet.ZWalletSdk.init()
    }

    /** A random id made once per install and kept in the kit's preferences. */
    @JvmStatic
    fun getDeviceUid(context: Context): String {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.getString(KEY_DEVICE_UID, null)?.let { return it }
        val uid = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_DEVICE_UID, uid).apply()
        return uid
    }
}
