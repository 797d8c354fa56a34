/*
 * GET request fields for the schedule form, adding the appointment address, date and flow type to
 * FormGetRequestModel. Gson names each field by its snake_case key.
 */
package com.zomato.edition.form.schedule.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.edition.form.base.models.FormGetRequestModel

class EditionFormScheduleGetRequestModel() : FormGetRequestModel() {
    @SerializedName("appointment_address")
    @Expose
    var address: String? = null

    @SerializedName("appointment_date")
    @Expose
    var date: String? = null

    @SerializedName("flow_type")
    @Expose
    var flowType: String? = null
}
