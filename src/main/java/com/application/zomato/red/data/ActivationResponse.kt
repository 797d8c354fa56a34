/*
 * Gson wrapper whose single field maps the JSON "response" object into GoldActivationData, null
 * when absent.
 */
package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActivationResponse {
    @SerializedName("response")
    @Expose
    var response: GoldActivationData? = null

    companion object {

    }
}
