/*
 * Captures the ImageTextData type so Gson can deserialize JSON into it.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextData

class ImageTextDataTypeToken : TypeToken<ImageTextData>()
