/*
 * Entry point for the SDK: initialise must run first, because it stores the host's bridge and sets
 * up a tagged network stack from the application context. pushDeviceInfo and startIntegrityCheck
 * throw if initialise has not run, then hand off to their helpers. fetchFingerprint passes a
 * fingerprint string to the caller's callback.
 */
package com.zomato.karma

import android.content.Context
import androidx.annotation.Keep
import com.zalmeza.android.fingerprint.Fingerprinter
import com.zalmeza.android.fingerprint.FingerprinterFactory
import com.zomato.commons.network.NetworkKitInitializer
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.karma.network.DeviceInfoNetworkHelper
import com.zomato.karma.playIntegrity.PlayIntegrityCheckHelper
import com.zomato.karma.playIntegrity.network.PlayIntegrityApi
import com.zomato.karma.playIntegrity.network.PlayIntegrityRepository

// This class is the host for all the high level SDK functionalities

@Keep
object KarmaSdk {
    /**
     * Set once by initialise. Reading it before then throws, and that includes calls through
     * logAndPrintException.
     */
    private lateinit var karmaSdkBridge: KarmaSdkBridge
    /**
     * Links the Retrofit services built here to the configuration registered under the same tag in
     * initialise.
     */
    const val NETWORK_KIT_TAG = "KarmaNetworkKit"

    fun initialise(_karmaSdkBridge: KarmaSdkBridge) {
        karmaSdkBridge = _karmaSdkBridge
        val context = karmaSdkBridge.getContext().applicationContext
        NetworkKitInitializer.initializeWithTag(context, karmaSdkBridge.getAppNetworkConfig(), NETWORK_KIT_TAG)
    }

    fun logAndPrintException(t: Throwable) {
        karmaSdkBridge.logAndPrintException(t)
    }

    fun pushDeviceInfo() {
        if (!this::karmaSdkBridge.isInitialized) {
            throw RuntimeException("KarmaSdk.initialise not called.")
        }
        DeviceInfoNetworkHelper.pushToServer(karmaSdkBridge)
    }

    fun startIntegrityCheck(event: IntegrityEvent) {
        if (!this::karmaSdkBridge.isInitialized) {
            throw RuntimeException("KarmaSdk.initialise not called.")
        }
        val gatewayIdentifier = karmaSdkBridge.getGatewayIdentifier()
        val serviceType = karmaSdkBridge.getServiceType()
        // A new service, repository and helper are built on every call, so nothing carries over
        // between checks.
        val playIntegrityApi = RetrofitHelper.createRetrofitService(PlayIntegrityApi::class.java, NETWORK_KIT_TAG)
        val playIntegrityRepository = PlayIntegrityRepository(playIntegrityApi, gatewayIdentifier, serviceType)
        val playIntegrityCheckHelper = PlayIntegrityCheckHelper(playIntegrityRepository)
        playIntegrityCheckHelper.startIntegrityCheck(karmaSdkBridge, event)
    }

    fun fetchFingerprint(context: Context, action: (String) -> Unit) {
        try {
            val fpj = FingerprinterFactory.create(context)
            fpj.getFingerprint(Fingerprinter.Version.V_5) {
                action(it)
            }
        } catch (e: Exception) {
            // If creating the fingerprinter or requesting the fingerprint throws, the error is
            // logged and action still receives an empty string.
            logAndPrintException(e)
            action("")
        }
    }
}
