package payments.zomato.wallet

import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

/**
 * Default tracking for any implementer; it forwards every call to UIKitDataTrackerProviderImpl
 * unless overridden.
 */
interface WalletTracking {
    /**
     * Each extra parameter map defaults to empty, so callers pass only what they need.
     */
    fun trackEvent(interaction: AtomicTrackingInteraction?, eventName: String?, additionalParams: Map<String, String> = emptyMap(),
                   additionCleverTapParams: Map<String, String> = emptyMap(), additionalAppsFlyerParams: Map<String, String> = emptyMap()) {
        UIKitDataTrackerProviderImpl.trackEvent(interaction, eventName, additionalParams, additionCleverTapParams, additionalAppsFlyerParams)
    }
}
