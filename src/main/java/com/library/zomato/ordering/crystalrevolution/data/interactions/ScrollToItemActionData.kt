/*
 * A serializable Gson payload naming one snippet. The JSON key snippet_id fills the id that
 * Identifiable exposes.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable

import java.io.Serializable

data class ScrollToItemActionData(@Expose @SerializedName("snippet_id") override val id: String? = null) : Serializable, Identifiable
