/*
 * Gson-mapped action for refreshing a pay cart, giving a form key and value, a loader type and the
 * indexes to load.
 */
package com.library.zomato.ordering.data.dine

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class ZomatoPayRefreshCartActionData(
    @SerializedName("should_piggyback_request") @Expose val piggyBackRequest: Int? = null,
    @SerializedName("form_key") @Expose val formKey: String? = null,
    @SerializedName("form_value") @Expose val formValue: String? = null,
    @SerializedName("loader_type") @Expose val loaderType: ZomatoPayLoaderType? = null,
    @SerializedName("load_indexes") @Expose val loaderIndexes: Set<String>? = null,
    @SerializedName("debounce") @Expose val shouldDebounce: Int? = null
) : ActionData
