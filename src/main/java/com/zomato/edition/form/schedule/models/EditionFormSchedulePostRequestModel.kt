/*
 * POST request body for the schedule form, adding the appointment address, date, time and flow
 * type to FormPostRequestModel. @Expose marks each field for Gson, which names it by its
 * @SerializedName key.
 */
package com.zomato.edition.form.schedule.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.FormPostRequestModel

class EditionFormSchedulePostRequestModel() : FormPostRequestModel() {
    @SerializedName("appointment_address")
    @Expose
    var address: String? = null

    @SerializedName("appointment_date")
    @Expose
    var date: String? = null

    @SerializedName("flow_type")
    @Expose
    var flowType: String? = null

    @SerializedName("appointment_time")
    @Expose
    var time: String? = null
}
