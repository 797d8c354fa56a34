/*
 * Holds a single Gson-parsed "response" value of any type, read back through getResponse and null
 * when the key is absent.
 */
package payments.zomato.upibind.generic.bottomsheet.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BottomSheetResponse<T> {
    @SerializedName("response")
    @Expose
    internal var response: T? = null

    fun getResponse(): T? {
        return response
    }
}
