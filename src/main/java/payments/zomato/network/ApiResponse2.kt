package payments.zomato.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class ApiResponse2<T>(@Expose @SerializedName("response") private val response: T) {
    fun getResponse(): T {
        return this.response
    }
}
