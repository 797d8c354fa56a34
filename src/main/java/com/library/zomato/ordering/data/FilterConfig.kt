/*
 * Gson-mapped flags for one filter key saying whether its selection persists across menus and
 * across sessions; each field is nullable and stays null when absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FilterConfig(
	@SerializedName("key") @Expose val key: String? = null,

	@SerializedName("should_persist_across_menu")
	@Expose
	val shouldPersistAcrossMenu: Boolean? = null,

	@SerializedName("should_persist_across_sessions")
	@Expose
	val shouldPersistAcrossSessions: Boolean? = null
) : Serializable
