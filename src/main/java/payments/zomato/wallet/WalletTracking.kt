package payments.zomato.wallet

import android.content.Context
import android.view.View
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

/**
 * Default tracking for any implementer; it forwards every call to UIKitDataTrackerProviderImpl
 * unless overridden.
 */
interface WalletTracking {
    /**
     * Each extra parameter map defaults to empty, so callers pass only what they need.
     */
    fun trackEvent(interaction: AtomicTrackingInteraction?, eventName: String, additionalParams: Map<String, String> = emptyMap(),
                   additionCleverTapParams: Map<String, String> = emptyMap(), additionalAppsFlyerParams: Map<String, String> = emptyMap()) {
        UIKitDataTrackerProviderImpl.trackAll(interaction, eventName, additionalParams, additionCleverTapParams, additionalAppsFlyerParams)
    }

    /**
     * Focus on a text input field; tracked through trackEvent when the field's data carries tracking.
     */
    fun trackInputTextDataFieldFocus(inputTextData: InputTextData?, eventName: String, additionalParams: Map<String, String> = emptyMap()) {
        trackEvent(inputTextData as? AtomicTrackingInteraction, eventName, additionalParams)
    }

    /**
     * Shows a tooltip with one action text on the anchor after the delay. The anchor and its
     * context may be null when the row is not laid out.
     */
    fun showTooltip(context: Context?, anchor: View?, delay: Long, text: String?, bgColor: String?)
}
