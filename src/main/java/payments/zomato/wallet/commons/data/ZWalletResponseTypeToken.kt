/*
 * Captures ZWalletResponseData as a Gson type for the nested listing_snippet payloads.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.reflect.TypeToken

class ZWalletResponseTypeToken: TypeToken<ZWalletResponseData>()
