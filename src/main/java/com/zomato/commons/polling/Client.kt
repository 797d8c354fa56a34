/*
 * Gson-mapped polling client settings holding username, password and keepalive interval.
 */
package com.zomato.commons.polling

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Client : Serializable {

    @SerializedName("username")
    @Expose
    var username: String? = null
        private set

    @SerializedName("password")
    @Expose
    var password: String? = null
        private set

    /**
     * Stays 300 when the JSON has no keepalive key.
     */
    @SerializedName("keepalive")
    @Expose
    val keepAliveInterval: Int = 300

}
