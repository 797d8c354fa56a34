/*
 * Subclass that keeps ActionItemData as a runtime type, so Gson can deserialize JSON into it.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemDataAltTypeToken : TypeToken<ActionItemData>()
