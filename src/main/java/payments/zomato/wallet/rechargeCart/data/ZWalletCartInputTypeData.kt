/*
 * Builds the amount-input view state from a ZWalletCartInputTextData. The text, amount and prefix
 * are copied once at construction, so later changes to inputTextData are not reflected in them.
 */
package payments.zomato.wallet.rechargeCart.data

import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZWalletCartInputTypeData(
    val inputTextData: ZWalletCartInputTextData?
) : HasLayoutConfig, UniversalRvData {
    var text: String? = inputTextData?.valueText?.text
    var amount: Float = inputTextData?.enteredAmount ?: 0f
    /**
     * A null inputTextData or prefixTextData gives "₹". A null amount likewise gives 0f.
     */
    var prefix: String = inputTextData?.prefixTextData?.text ?: "₹"
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
    var isValid = false
    var showLoader = false

    companion object {}
}
