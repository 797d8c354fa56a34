/*
 * Subclass that keeps DeeplinkActionData as a runtime type, so Gson can deserialize JSON into it.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.DeeplinkActionData

class DeeplinkActionDataAltTypeToken : TypeToken<DeeplinkActionData>()
