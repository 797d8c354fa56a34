/*
 * Captures ZWalletCompositeViewData as a Gson type for decoding transaction_details_view payloads.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.reflect.TypeToken

class ZWalletCompositeViewTypeToken: TypeToken<ZWalletCompositeViewData>()
