/*
 * Page settings listing the no-content view states, each parsed through NoContentViewConfig's
 * custom adapter.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PageConfig(
    @Expose @SerializedName("ncv_states") val ncvStates: List<NoContentViewConfig>?
): Serializable
