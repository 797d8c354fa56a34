/*
 * Subclass that keeps UpiGenericBottomSheetData as a runtime type, so Gson can deserialize JSON
 * into it.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData

class UpiGenericBottomSheetDataAltTypeToken : TypeToken<UpiGenericBottomSheetData>()
