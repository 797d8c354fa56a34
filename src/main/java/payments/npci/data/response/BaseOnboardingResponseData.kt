/*
 * Defines the base that parses the shared onboarding fields from JSON: error screen, flow id, flow
 * type and status. Subclasses such as the device-binding and credential responses add their own
 * fields on top of these, and all of them inherit the tracking data.
 */
package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import payments.zomato.upibind.generic.commondata.ErrorScreen

abstract class BaseOnboardingResponseData : BaseTrackingData() {

    @Expose
    @SerializedName("error_screen")
    var errorScreen: ErrorScreen? = null
        /**
         * The private setter stops callers from reassigning the field, while Gson still fills the
         * backing field by reflection when it parses.
         */
        private set

    @Expose
    @SerializedName("flow_id")
    var flowId: String? = null
        private set

    @Expose
    @SerializedName("flow_type")
    var flowType: String? = null
        private set

    @Expose
    @SerializedName("status")
    var status: String? = null
        private set
}
