/*
 * Captures the ValidateQRData type so Gson can deserialize JSON into it.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken
import payments.zomato.upibind.generic.qrscreen.data.ValidateQRData

class ValidateQRDataTypeToken : TypeToken<ValidateQRData>()
