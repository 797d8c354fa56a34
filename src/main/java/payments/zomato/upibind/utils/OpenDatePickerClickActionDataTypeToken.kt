/*
 * Subclass that keeps OpenDatePickerClickActionData as a runtime type, so Gson can deserialize
 * JSON into it.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.OpenDatePickerClickActionData

class OpenDatePickerClickActionDataTypeToken : TypeToken<OpenDatePickerClickActionData>()
