/*
 * A Gson-mapped polling request that serializes retryCount under the JSON key retry_count.
 */
package com.zomato.edition.form.basic.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionFormBasicPollingRequest(
        @Expose
        @SerializedName("retry_count")
        val retryCount: Int
) : Serializable
