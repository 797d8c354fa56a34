/*
 * Gson model of the dv block: an access key, a secret and a domain on top of the inherited init
 * flag.
 */
package com.application.zomato.appblocker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DvConfig : AppBlockerConfigBase() {

    @Expose
    @SerializedName("access_key")
    var accessKey: String? = null
        private set

    @Expose
    @SerializedName("access_secret")
    var accessSecret: String? = null
        private set

    @Expose
    @SerializedName("domain")
    var domain: String? = null
        private set

    /**
     * True only when init is exactly true and both the key and the secret are non-empty; domain is
     * not checked.
     */
    fun isConfigured() = initialized == true
            && accessKey.isNullOrEmpty().not() && accessSecret.isNullOrEmpty().not()

}
