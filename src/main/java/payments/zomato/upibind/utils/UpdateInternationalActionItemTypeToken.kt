/*
 * Subclass that keeps UpdateInternationalActionItem as a runtime type, so Gson can deserialize
 * JSON into it.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken
import payments.zomato.upibind.flows.manage.data.UpdateInternationalActionItem

class UpdateInternationalActionItemTypeToken : TypeToken<UpdateInternationalActionItem>()
