/*
 * Wraps one credential result: its type, its subtype and a nested data object. It is read by Gson
 * from the "type", "subType" and "data" keys and can be serialized through java.io.
 */
package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CredsResult(
    @Expose
    @SerializedName("data")
    val data: CredsResultData?,
    @Expose
    @SerializedName("subType")
    val subtype: String?,
    @Expose
    @SerializedName("type")
    val type: String?
) : Serializable {
    override fun toString(): String {
        return java.lang.StringBuilder("CredsResult(data=").apply {
            // The qualified receiver makes it explicit that this is the class's own data property
            // and not something on the StringBuilder that apply uses as its receiver.
            append(this@CredsResult.data)
            append(", subtype=")
            append(subtype)
            append(", type=")
            append(type)
            append(")")
        }.toString()
    }
}
