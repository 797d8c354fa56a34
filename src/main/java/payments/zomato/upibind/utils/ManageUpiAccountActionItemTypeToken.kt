/*
 * Subclass that keeps ManageUpiAccountActionItem as a runtime type, so Gson can deserialize JSON
 * into it.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken
import payments.zomato.upibind.flows.manage.data.ManageUpiAccountActionItem

class ManageUpiAccountActionItemTypeToken : TypeToken<ManageUpiAccountActionItem>()
