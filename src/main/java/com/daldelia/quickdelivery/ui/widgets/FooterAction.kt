/*
 * Wraps one optional "default_uri" string; the null default allows FooterAction() and Serializable
 * allows passing it whole.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FooterAction(@Expose @SerializedName("default_uri") val default_uri: String? = null) : Serializable
