/*
 * Supplies the ZWalletUserDetailsBannerData type that Gson uses when decoding top_banner payloads.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.reflect.TypeToken
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsBannerData

class ZWalletUserDetailsBannerTypeToken: TypeToken<ZWalletUserDetailsBannerData>()
