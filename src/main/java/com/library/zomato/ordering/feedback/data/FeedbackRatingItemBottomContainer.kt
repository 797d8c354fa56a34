/*
 * Bottom container of a rating item: title, subtitle and checkbox, implementing
 * java.io.Serializable.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if the TextData and CheckBoxData values it holds
 * are serializable too.
 */
data class FeedbackRatingItemBottomContainer(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subTitle: TextData? = null,
    @SerializedName("checkbox") @Expose val checkBoxData: CheckBoxData? = null
) : Serializable
