/*
 * Gson model of a toast action: a plain message or styled title, a positive flag, a duration, a
 * feedback flag and a duration type.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * durationType takes string values such as ToastDuration.LONG; duration stays null when absent and
 * isPositive defaults to false.
 */
data class ToastActionData(
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("is_positive") @Expose val isPositive: Boolean = false,
    @SerializedName("duration") @Expose val duration: Long? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("should_provide_feedback") @Expose val shouldProvideFeedback: Boolean? = null,
    @SerializedName("duration_type") @Expose val durationType: String? = null
) : BaseSnippetData(), UniversalRvData
