/*
 * Subclass that keeps MakePaymentActionItem as a runtime type, so Gson can deserialize JSON into
 * it.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken
import payments.zomato.upibind.flows.manage.data.MakePaymentActionItem

class MakePaymentActionItemTypeToken : TypeToken<MakePaymentActionItem>()
