/*
 * Gson-mapped label row whose title, subtitle and id are each optional and stay null when their
 * keys are absent, usable as a recycler item.
 */
package com.library.zomato.ordering.instructions.data.formField

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class LabelModel(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("id") val id: String? = null,
): UniversalRvData
