/*
 * Holds the "response" object parsed by Gson; only this class can assign it, so callers read it.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseV2Wrapper {

    @Expose
    @SerializedName("response")
    var response: CrystalResponseV2? = null
        private set
}
