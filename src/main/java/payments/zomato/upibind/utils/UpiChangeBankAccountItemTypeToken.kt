/*
 * Subclass that keeps UpiChangeBankAccountItem as a runtime type, so Gson can deserialize JSON
 * into it.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken
import payments.zomato.upibind.flows.reclaim.UpiChangeBankAccountItem

class UpiChangeBankAccountItemTypeToken : TypeToken<UpiChangeBankAccountItem>()
