/*
 * Gson model whose only field maps the JSON "actions" array to a nullable list of generic action
 * data.
 */
package com.calvizo.calvizoCommonsKit.models

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FetchApiResponseModel(@Expose @SerializedName("actions") val actions: List<CalvizoGenericActionData>? = null)
