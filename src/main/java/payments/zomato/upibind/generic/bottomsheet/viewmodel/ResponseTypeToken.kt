/*
 * Gives Gson the full generic type BottomSheetResponse<UpiGenericBottomSheetData?> that
 * ResponseCallback parses fetched data into.
 */
package payments.zomato.upibind.generic.bottomsheet.viewmodel

import com.google.gson.reflect.TypeToken
import payments.zomato.upibind.generic.bottomsheet.data.BottomSheetResponse
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData

class ResponseTypeToken
    : TypeToken<BottomSheetResponse<UpiGenericBottomSheetData?>?>()
