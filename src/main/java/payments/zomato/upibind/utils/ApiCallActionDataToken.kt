/*
 * Gson type token that keeps the nullable ApiCallActionData type available for JSON parsing.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class ApiCallActionDataToken : TypeToken<ApiCallActionData?>()
