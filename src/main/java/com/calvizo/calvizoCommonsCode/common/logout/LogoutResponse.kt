/*
 * Holds the logout reply that Gson reads from JSON; either field may be null.
 */
package com.calvizo.calvizoCommonsCode.common.logout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LogoutResponse(
    @SerializedName("message") @Expose val message: String?,
    @SerializedName("success") @Expose val success: Boolean?
)
