/*
 * Gson model of a nudge: a title with primary and secondary action buttons, all optional and null
 * by default, each marked @Expose for Gson's exposure filtering.
 */
package com.zomato.ui.lib.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class NudgeInfoData(
    @SerializedName("primary_action") @Expose val primaryButtonData: ButtonData? = null,
    @SerializedName("secondary_action") @Expose val secondaryButtonData: ButtonData? = null,
    @SerializedName("title") @Expose val title: TextData? = null
) : Serializable
