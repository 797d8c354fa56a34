/*
 * Collapsible group of feedback items with an image, validation data, expand and collapse buttons,
 * a tap-disable flag and a default visible item count, based on FeedbackBaseItem rather than
 * FeedbackPostItem.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData

class FeedbackPOSubSection : FeedbackBaseItem() {

    /**
     * The serialized key is image, not the property name, so renaming the property keeps parsing
     * intact but changing the key does not.
     */
    @SerializedName("image") @Expose val journeyLeftImage: ImageData? = null
    @SerializedName("validation") @Expose val validation: FeedbackValidation? = null
    @SerializedName("items") @Expose val items: List<FeedbackItem>? = null
    @SerializedName("is_expanded") @Expose val isExpanded: Boolean? = null
    @SerializedName("should_disable_tap") @Expose val shouldDisableTap: Boolean? = null
    @SerializedName("collapse_button") @Expose val collapseButtonData: ButtonData? = null
    @SerializedName("expand_button") @Expose val expandButtonData: ButtonData? = null
    @SerializedName("default_visible_item_count") @Expose val defaultVisibleItemCount: Int? = null
}
