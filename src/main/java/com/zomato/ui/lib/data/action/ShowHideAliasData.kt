/*
 * Holds one nullable should_show flag. Null means no value was given, which is distinct from
 * false.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShowHideAliasData(@SerializedName("should_show") @Expose val shouldShow: Boolean? = null) : Serializable
