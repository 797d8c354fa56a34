/*
 * Section of feedback items with title, subtitle and expanded and hidden flags.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

class FeedbackPOSection : FeedbackPostItem() {
    /**
     * These vals start as null and get values only through Gson's reflective field writes, so a
     * missing key stays null.
     */
    @SerializedName("title") @Expose val title: TextData? = null
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null
    @SerializedName("items") @Expose val items: List<FeedbackItem>? = null
    @SerializedName("is_expanded") @Expose val isExpanded: Boolean? = null
    @SerializedName("should_hide") @Expose val shouldHide: Boolean? = null
}
