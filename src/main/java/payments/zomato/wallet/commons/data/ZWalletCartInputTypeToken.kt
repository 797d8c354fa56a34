/*
 * Supplies the ZWalletCartInputDataContainer type that Gson uses when decoding
 * enter_amount_snippet payloads.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.reflect.TypeToken
import payments.zomato.wallet.rechargeCart.data.ZWalletCartInputDataContainer

class ZWalletCartInputTypeToken: TypeToken<ZWalletCartInputDataContainer>()
