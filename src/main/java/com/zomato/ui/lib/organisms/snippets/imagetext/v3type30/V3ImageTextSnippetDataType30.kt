/*
 * Holds the content of one image-and-text snippet as a data class that Gson fills from JSON, with
 * each property tied to a snake_case key through @SerializedName. It also takes on the list-item
 * base types, so a renderer can bind it to a view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class V3ImageTextSnippetDataType30(
    @Expose @SerializedName("left_container") val leftContainerData: LeftContainerData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("title") override var titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("stepper") val stepperData: StepperData? = null,
    @Expose @SerializedName("separator") val separatorData: SnippetConfigSeparator? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("is_inactive") val isInactive: Boolean? = null,
    override val secondaryClickActions: List<ActionItemData>?
) : InteractiveBaseSnippetData(), UniversalRvData, HasRightButton, DecorationMarker
