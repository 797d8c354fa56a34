/*
 * Serializable Gson model of a call's status and message; both setters are private, so only this
 * class or reflective deserialization can fill them.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ApiCallActionResponse : Serializable {
  @Expose
  @SerializedName("status")
  var status: String? = null
    private set

  @Expose
  @SerializedName("message")
  var message: String? = null
    private set
}
