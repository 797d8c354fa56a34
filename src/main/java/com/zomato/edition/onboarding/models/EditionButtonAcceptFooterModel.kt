/*
 * Groups the ribbon, button and tag read from the JSON keys "ribbon", "button" and "tag". Any of
 * them may be absent, so each property is nullable.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionRibbonModel
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData

data class EditionButtonAcceptFooterModel(
    @SerializedName("ribbon") @Expose val ribbonModel: EditionRibbonModel?,
    @SerializedName("button") @Expose val buttonData: ButtonData?,
    @SerializedName("tag") @Expose val tagData : TagData?)
