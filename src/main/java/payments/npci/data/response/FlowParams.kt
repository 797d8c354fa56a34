/*
 * Holds an optional "umn" value as a serializable data class.
 */
package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FlowParams(
    @Expose
    @SerializedName("umn")
    val umn: String? = null
) : Serializable {

    /**
     * Concatenating a null umn gives the text "FlowParams(umn=null)".
     */
    override fun toString(): String {
        return "FlowParams(umn=" + umn + ")"
    }
}
