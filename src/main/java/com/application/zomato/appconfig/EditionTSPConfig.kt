/*
 * Serializable holder for the rooted_error_message text; it is a plain class, so it has no
 * data-class equality or copy.
 */
package com.application.zomato.appconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EditionTSPConfig(
    @Expose @SerializedName("rooted_error_message") val rootedErrorMessage: String?) : Serializable
