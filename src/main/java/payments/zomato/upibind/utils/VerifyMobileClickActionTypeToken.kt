/*
 * Captures the VerifyMobileClickAction type so Gson can deserialize JSON into it.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken
import payments.zomato.upibind.flows.manage.data.request.VerifyMobileClickAction

class VerifyMobileClickActionTypeToken : TypeToken<VerifyMobileClickAction>()
