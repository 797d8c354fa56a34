/*
 * Gson model for image-text snippet v2 type 78, a product row with image, texts, a button and a
 * quantity stepper. id, quantity, titleData and subtitleData are var, so the host can change them,
 * such as a new quantity, and bind again.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type78

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * V2ImageTextSnippetType78Actions reads only imageData, titleData, subtitleData, stepperData and
 * quantity. The other fields are not used by that view.
 */
data class V2ImageTextSnippetDataType78(
    @SerializedName("subtitle4") @Expose val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5") @Expose val subtitle5Data: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("overall") @Expose val overallData: Any? = null,
    @SerializedName("quantity") @Expose var quantity: Int? = null,
    @SerializedName("title") @Expose var titleData: TextData? = null,
    @SerializedName("subtitle") @Expose var subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("stepper") @Expose val stepperData: StepperData? = null
) : BaseSnippetData(), UniversalRvData
