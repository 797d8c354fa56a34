/*
 * Wraps one optional integer counter value, read from the JSON value key.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CounterSnippetData(
        @Expose @SerializedName("value") val value: Int? = null
) : Serializable
