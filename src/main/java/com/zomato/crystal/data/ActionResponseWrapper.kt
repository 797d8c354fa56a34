/*
 * Holds the "response" object parsed by Gson; only this class can assign it, so callers read it.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActionResponseWrapper {

    @Expose
    @SerializedName("response")
    var response: CrystalActionResponse? = null
        private set
}
