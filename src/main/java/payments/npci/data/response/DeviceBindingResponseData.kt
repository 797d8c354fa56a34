/*
 * Adds an optional SIM slot id, parsed from "sim_slot_id", to the shared onboarding response
 * fields.
 */
package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceBindingResponseData : BaseOnboardingResponseData() {

    @Expose
    @SerializedName("sim_slot_id")
    var simSlotId: Int? = null
        private set
}
