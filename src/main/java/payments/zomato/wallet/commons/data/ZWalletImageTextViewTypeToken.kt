/*
 * Captures ZWalletImageTextViewData as a Gson type for decoding transaction_top_view payloads.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.reflect.TypeToken

class ZWalletImageTextViewTypeToken: TypeToken<ZWalletImageTextViewData>()
