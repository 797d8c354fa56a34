/*
 * Supplies the ZWalletUserDetailsInputData type that Gson uses when decoding textfield_type1
 * payloads.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.reflect.TypeToken
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsInputData

class ZWalletUserDetailsInputTypeToken: TypeToken<ZWalletUserDetailsInputData>()
