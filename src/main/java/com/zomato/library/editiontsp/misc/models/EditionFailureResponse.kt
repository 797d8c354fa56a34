package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.interfaces.EditionBaseResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineProgressStepperData

/**
 * Status, message and toolbar are private and read only through the EditionBaseResponse getters
 * below. The last three parameters carry no Gson key. This is a plain class, so equality is by
 * identity.
 */
class EditionFailureResponse(
    private @Expose @SerializedName("status") val status: String?,
    private @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("toolbar") private val toolbarModel: EditionToolbarModel?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("footer_button") val btnSubmit: ButtonData?,
    @Expose @SerializedName("image") val imageData: ImageData?,
    private val pageTitle: TextData?,
    private val toolbarButton: ButtonData?,
    private val timelineProgressStepperData: TimelineProgressStepperData?
) : BgColorHolder, EditionBaseResponse {

    /**
     * Each getter returns its stored value unchanged, so a missing key comes back as null.
     */
    override fun getMessage(): String? = message

    override fun getPageTitle(): TextData? = pageTitle

    override fun getStatus(): String? = status

    override fun getTimelineProgressStepperData(): TimelineProgressStepperData? =
        timelineProgressStepperData

    override fun getToolbarButton(): ButtonData? = toolbarButton

    override fun getToolbarModel(): EditionToolbarModel? = toolbarModel
}
