/*
 * Supplies the ZWalletUserDetailsDocumentViewData type that Gson uses when decoding
 * textfield_type2 payloads.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.reflect.TypeToken
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsDocumentViewData

class ZWalletUserDetailsDocumentTypeToken: TypeToken<ZWalletUserDetailsDocumentViewData>()
