/*
 * Captures the ToastActionData type so Gson can deserialize JSON into it.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.ToastActionData

class ToastActionDataTypeToken : TypeToken<ToastActionData>()
