/*
 * Holds an action payload that Gson fills from snake_case keys. Every field is nullable and
 * defaults to null. Implementing ActionData lets it travel wherever an ActionData is expected.
 */
package com.library.zomato.ordering.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class RefreshTrBookingPageActionData(@SerializedName("form_key") @Expose val formKey: String? = null,
@SerializedName("form_value") @Expose val formValue: String? = null,

@SerializedName("root_key") @Expose val rootKey: String? = null,

@SerializedName("should_piggyback_request") @Expose val shouldPiggyBackRequest: Boolean? = null,
@SerializedName("load_indexes") @Expose val loaderIndexes: Set<String>? = null) : ActionData
