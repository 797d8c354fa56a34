/*
 * Holds one image-and-text snippet parsed from JSON by Gson, with the constructor parameters
 * mapping keys such as "title1", "right_image" and "rating_snippets" to text, image, stepper, tag
 * and action models. Every parameter has a default, so Kotlin also emits a no-argument
 * constructor, and keys missing from the payload stay null. The object is then passed on as
 * recycler-view data through the interfaces it implements. The quantity field holds local state
 * next to the parsed fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.InteractiveData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * Among the parsed fields only bgColor and cornerRadius are var, so these two can be changed after
 * parsing, while all the others stay as built.
 */
data class V3ImageTextSnippetDataType12(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("title1") @Expose val title1Data: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5") @Expose val subtitle5Data: TextData? = null,
    @SerializedName("subtitle6") @Expose val subtitle6Data: TextData? = null,
    @SerializedName("image1") @Expose val image1Data: ImageData? = null,
    @SerializedName("image2") @Expose val image2Data: ImageData? = null,
    @SerializedName("right_image") @Expose val rightImageData: ImageData? = null,
    @SerializedName("bottom_text") @Expose val bottomText: String? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("stepper") @Expose val stepperData: StepperData? = null,
    @SerializedName("metadata") @Expose override val metadata: Any? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("corner_radius") @Expose var cornerRadius: Int? = null,
    @SerializedName("show_image_gradient") @Expose val showImageGradient: Boolean? = null,
    @SerializedName("top_left_tag") @Expose val imageTopLeftTag: TagData? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
) : InteractiveBaseSnippetData(), Identifiable, BgColorAware, InteractiveData, UniversalRvData, DecorationMarker {
    // This is declared in the body, so the generated equals, hashCode, toString and copy ignore
    // it, and a copy starts again at 0. It has no @SerializedName or @Expose mapping.
    var quantity: Int = 0
}
