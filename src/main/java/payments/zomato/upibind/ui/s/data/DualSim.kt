/*
 * Gson-mapped pair of optional SIM values, sim1 and sim2, both null by default and Serializable.
 */
package payments.zomato.upibind.ui.s.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DualSim(@Expose @SerializedName("sim1") val sim1: String? = null, @Expose @SerializedName("sim2") val sim2: String? = null) : Serializable
