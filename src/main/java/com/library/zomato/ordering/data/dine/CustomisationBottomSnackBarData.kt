/*
 * Bottom snack bar model for a customisation screen, read by Gson from the title and button keys.
 */
package com.library.zomato.ordering.data.dine

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData overrides the HasRightButton property, so code typed to that interface sees the parsed
 * title.
 */
data class CustomisationBottomSnackBarData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null
) : HasRightButton, Serializable
