/*
 * Gson request model extending FormGetRequestModel with one optional postback_params string, null
 * by default.
 */
package com.zomato.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.edition.form.base.models.FormGetRequestModel

data class EditionKYCOptionsGetRequestModel(
    @SerializedName("postback_params")
    @Expose
    val postbackParams: String? = null
) : FormGetRequestModel()
