/*
 * Gson-mapped top-level ZPL reply: status and message strings plus the response body, all nullable
 * and null by default.
 */
package com.application.zomato.zpl

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ZPLApiData(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("response") @Expose val response: ZPLResponseData? = null
) : Serializable
