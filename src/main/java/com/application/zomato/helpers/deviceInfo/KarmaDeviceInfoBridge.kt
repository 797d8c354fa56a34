/*
 * Implements KarmaSdkBridge so the Karma device-info SDK can read the host app's identity, network
 * client, storage path, screen size, user ids and a remote-config flag, and can report its
 * outcomes back. Each reporting callback builds one CustomEventMetric tracking event and sends it
 * at once. The non-constant getters read shared singletons (ResourceHelper's context, SharedPrefs,
 * UserPrefsHelper, FirebaseRemoteConfig) on every call, so the bridge keeps no state of its own
 * and its methods can be called in any order.
 */
package com.application.zomato.helpers.deviceInfo

import android.content.Context
import android.os.Build
import com.application.zomato.R
import com.application.zomato.helpers.UserPrefsHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.utils.MiscUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.NetworkConfig
import com.zomato.karma.KarmaSdkBridge
import com.zomato.karma.deviceInfo.KarmaInfoResponse

class KarmaDeviceInfoBridge : KarmaSdkBridge {

    /**
     * Reports an SDK error state, using the caller's name as the event name and the error text
     * (possibly null) as the subtype.
     */
    override fun sendErrorStates(name: String, errorMessage: String?) {
        CustomEventMetric.createTrackingEvent().apply {
            eventName = name
            info = Build.MANUFACTURER
            detail = Build.DEVICE
            detail = Build.MODEL
            eventSubType = errorMessage
        }.send()
    }

    override fun notifyKarmaNetworkCallFailed(message: String) {
        CustomEventMetric.createTrackingEvent().apply {
            eventName = "KARMA_DEVICE_INFO_FAILED"
            info = message
        }.send()
    }

    /**
     * A null response or a null message both give an empty info string; the HTTP-style code is
     * stored as text in detail, so 200 becomes "200".
     */
    override fun notifyKarmaNetworkCallSuccess(responseModel: KarmaInfoResponse?, code: Int) {
        val responseMsg = responseModel?.message ?: ""
        CustomEventMetric.createTrackingEvent().apply {
            eventName = "KARMA_DEVICE_INFO_SUCCESS"
            info = responseMsg
        }.also { customEventMetric ->
            code.toString().also { customEventMetric.detail = it }
        }.send()
    }

    /**
     * Builds the path from the application's data directory with "/files" appended, resolved from
     * the shared context on each call.
     */
    override fun getAppDirectory(): String = "${ResourceHelper.getContext().applicationInfo.dataDir}/files"

    override fun getAppNetworkConfig(): NetworkConfig = NetworkConfig(MiscUtils.getNetworkClient())

    override fun getAppVersion(): String = "17.5.7"

    override fun getAppIdentifier() = "consumer"

    override fun getGatewayIdentifier() = "gw"

    override fun getServiceType() = "karma"

    override fun getTenant() = "zomato"

    override fun getAppPackageName(): String = "com.application.zomato"

    override fun getDeviceEntityType(): String = "customer"

    /**
     * Reads the stored "app_id" preference and falls back to the given default when it is absent.
     */
    override fun getUuid(): String = SharedPrefs.getString("app_id", "")

    override fun logAndPrintException(throwable: Throwable) {
        CrashReporter.logException(throwable)
    }

    override fun getAppName(): String = ResourceHelper.getString(R.string.app_name)

    override fun getUserId(): Long? = UserPrefsHelper.getUid().toLong()

    override fun getContext(): Context = ResourceHelper.getContext()

    override fun getScreenHeightInPixels(): Int {
        return ResourceHelper.getContext().resources.displayMetrics.heightPixels
    }

    override fun getScreenWidthInPixels(): Int {
        return ResourceHelper.getContext().resources.displayMetrics.widthPixels
    }

    /**
     * Parses the sender-id string resource as a number; a value that is not a plain integer makes
     * toLong throw NumberFormatException here.
     */
    override fun getPlayIntegrityCloudProjectNumber(): Long {
        return ResourceHelper
            .getString(R.string.gcm_defaultSenderId)
            .toLong()
    }

    /**
     * FirebaseRemoteConfig returns false for this key until a value has been fetched or set as a
     * default.
     */
    override fun shouldFetchFingerprintInfo(): Boolean =
        FirebaseRemoteConfig
            .getInstance()
            .getBoolean("should_fetch_fingerprint")

    /**
     * Reports Play Integrity failures with device details, the numeric value as text, and the
     * tenant and message the SDK passes in.
     */
    override fun notifyPlayIntegrityErrors(
        event: String,
        eventSubType: String,
        eventValue: Long,
        tenant: String,
        message: String
    ) {
        CustomEventMetric.createTrackingEvent().apply {
            eventName = event
            info = Build.MANUFACTURER
            detail = Build.DEVICE
            detail = Build.MODEL
            this.eventSubType = eventSubType
            this.eventValue = eventValue.toString()
            this.tenant = tenant
            errorMessage = message
        }.send()
    }

    companion object

}
