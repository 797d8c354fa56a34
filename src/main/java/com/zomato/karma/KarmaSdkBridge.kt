/*
 * Contract the host app implements to supply the SDK's context, identity, screen size, network
 * configuration and cloud project values, and to receive its exception, error-state and
 * network-result reports.
 */
package com.zomato.karma

import android.content.Context
import androidx.annotation.Keep
import com.zomato.commons.network.NetworkConfig
import com.zomato.karma.deviceInfo.KarmaInfoResponse

@Keep
interface KarmaSdkBridge {
    fun getContext(): Context
    fun logAndPrintException(t: Throwable)
    fun getAppName(): String
    fun getAppDirectory(): String
    fun getAppIdentifier(): String
    /**
     * Nullable, so the host can report that there is no user.
     */
    fun getUserId(): Long?
    fun shouldFetchFingerprintInfo(): Boolean
    fun getAppNetworkConfig(): NetworkConfig
    fun getAppPackageName(): String
    fun getAppVersion(): String
    fun getTenant(): String
    fun getDeviceEntityType(): String
    fun getScreenWidthInPixels(): Int
    fun getScreenHeightInPixels(): Int
    fun getUuid(): String
    fun getPlayIntegrityCloudProjectNumber(): Long
    fun getServiceType(): String
    fun getGatewayIdentifier(): String

    fun sendErrorStates(state: String, message: String?)

    fun notifyKarmaNetworkCallFailed(message: String)

    fun notifyKarmaNetworkCallSuccess(response: KarmaInfoResponse?, statusCode: Int)

    /**
     * Reports a failed integrity check together with the nonce and the project, gateway and
     * service values it used.
     */
    fun notifyPlayIntegrityErrors(
        nonceString: String,
        errorMessage: String,
        cloudProjectNumber: Long,
        gatewayIdentifier: String,
        serviceTypeName: String
    )

}
