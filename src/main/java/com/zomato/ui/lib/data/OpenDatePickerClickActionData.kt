/*
 * Action payload that opens a date picker, bounded by optional start_date and end_date strings.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * As a data class, two payloads with equal dates compare equal.
 */
data class OpenDatePickerClickActionData(
    @SerializedName("start_date") @Expose val startDate: String? = null,
    @SerializedName("end_date") @Expose val endDate: String? = null
): ActionData
