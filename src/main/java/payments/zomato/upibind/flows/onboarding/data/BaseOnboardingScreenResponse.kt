/*
 * Gson model of an onboarding screen response. Each field maps the JSON key named in its
 * annotation and stays null when that key is absent. The class is open, so other responses inherit
 * these fields along with BaseTrackingData.
 */
package payments.zomato.upibind.flows.onboarding.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineProgressStepperData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import payments.zomato.upibind.generic.commondata.ErrorScreen
import payments.zomato.upibind.generic.commondata.UpiFooterData

open class BaseOnboardingScreenResponse : BaseTrackingData() {
    /**
     * header, status and timelineStepper are var and may be reassigned after parsing; the other
     * fields are val and are filled only by Gson.
     */
    @SerializedName("header")
    @Expose
    var header: TextData? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("title")
    @Expose
    val title: TextData? = null

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null

    @SerializedName("message")
    @Expose
    val message: String? = null

    @SerializedName("timeline_stepper")
    @Expose
    var timelineStepper: TimelineProgressStepperData? = null

    @SerializedName("footer_data")
    @Expose
    val footerData: UpiFooterData? = null

    @SerializedName("error_screen")
    @Expose
    val errorScreen: ErrorScreen? = null
}
