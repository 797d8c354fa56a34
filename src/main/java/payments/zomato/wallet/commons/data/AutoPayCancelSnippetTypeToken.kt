/*
 * Supplies the ZWalletAutoPayCancelSnippetData type that Gson uses for
 * autopay_cancellation_snippet payloads.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.reflect.TypeToken
import payments.zomato.wallet.autopay.ZWalletAutoPayCancelSnippetData

class AutoPayCancelSnippetTypeToken : TypeToken<ZWalletAutoPayCancelSnippetData>()
