/*
 * Gson type token that keeps the nullable UpiGenericBottomSheetData type available for JSON
 * parsing.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken

import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData

class GenericBottomSheetDataToken : TypeToken<UpiGenericBottomSheetData?>()
