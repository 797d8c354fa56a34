/*
 * Holds Gson-mapped, Serializable settings for a floating view: a list of subtab visibility
 * strings and a persistent-media flag, both null by default.
 */
package com.library.zomato.ordering.searchv14.goldtoggle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Config(
	@SerializedName("subtab_visibility")
	@Expose
	val subTabVisibilityList: List<String>? = null,

	@SerializedName("persistent_media")
	@Expose
	var persistentMedia: Boolean? = null

) : Serializable
