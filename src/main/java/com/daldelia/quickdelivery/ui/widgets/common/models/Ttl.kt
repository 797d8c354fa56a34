/*
 * Holds three optional integers from the back, hard and soft keys; any missing key leaves null and
 * no range is checked.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Ttl(
    @Expose
    @SerializedName("back")
    val back: Int? = null,

    @Expose
    @SerializedName("hard")
    val hard: Int? = null,

    @Expose
    @SerializedName("soft")
    val soft: Int? = null
) : Serializable
