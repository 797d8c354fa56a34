/*
 * Holds the fields of one credential result as nullable strings under fixed JSON keys. These are
 * code, encryptedBase64String, hmac, ki, pid, skey and type, and the object can be serialized
 * through java.io.
 */
package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CredsResultData(
    @Expose
    @SerializedName("code")
    val code: String?,
    @Expose
    @SerializedName("encryptedBase64String")
    val encryptedBase64String: String?,
    @Expose
    @SerializedName("hmac")
    val hmac: String?,
    @Expose
    @SerializedName("ki")
    val ki: String?,
    @Expose
    @SerializedName("pid")
    val pid: String?,
    @Expose
    @SerializedName("skey")
    val skey: String?,
    @Expose
    @SerializedName("type")
    val type: String?
) : Serializable {
    /**
     * Fields appear in the same order as the constructor parameters, and null values print as
     * "null". If only type is "X", the output is "CredsResultData(code=null,
     * encryptedBase64String=null, hmac=null, ki=null, pid=null, skey=null, type=X)".
     */
    override fun toString(): String {
        return java.lang.StringBuilder("CredsResultData(code=").apply {
            append(code)
            append(", encryptedBase64String=")
            append(encryptedBase64String)
            append(", hmac=")
            append(hmac)
            append(", ki=")
            append(ki)
            append(", pid=")
            append(pid)
            append(", skey=")
            append(skey)
            append(", type=")
            append(type)
            append(")")
        }.toString()
    }
}
