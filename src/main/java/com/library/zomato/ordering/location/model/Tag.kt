package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One option of a LocationTag (Home, Work, Other ...). isSelected changes as the user picks a tag;
 * an option with otherTextField asks for its own name.
 */
data class Tag(
    @SerializedName("text") @Expose val tagText: TextData? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("other_textfield") @Expose var otherTextField: TextField? = null
) : Serializable
