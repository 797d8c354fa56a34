/*
 * Gson-mapped, Serializable payload holding device_id, vpa and a nested DualSim, with every field
 * optional and null by default.
 */
package payments.zomato.upibind.ui.s.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VerifyMobileNumberRequest(@Expose @SerializedName("device_id") val deviceId: String? = null, @Expose @SerializedName("vpa") val vpa: String? = null, @Expose @SerializedName("dual_sim") val dualSim: DualSim? = null) : Serializable
