/*
 * Gson-mapped wrapper for the "response" field. The JvmName rename stops the property getter from
 * clashing with getResponse.
 */
package payments.zomato.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiResponse2<T>(@Expose @SerializedName("response") @get:JvmName("responseValue") val response: T) {
    fun getResponse(): T {
        return this.response
    }
}
