/*
 * Holds a Gson-read response with status, message, toolbar, title, subtitle, footer button and
 * image, and exposes it through the EditionBaseResponse and BgColorHolder interfaces. Callers
 * typed against those interfaces read every value through the overrides, while btnSubmit and
 * imageData are reachable only on this class. The properties hold no logic of their own, so what
 * callers see is exactly what was passed in or parsed.
 */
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
 * Status, message and toolbar are stored privately and read only through the EditionBaseResponse properties
 * below. The last three parameters carry no Gson key. This is a plain class, so equality is by
 * identity.
 */
class EditionFailureResponse(
    private @Expose @SerializedName("status") val statusValue: String?,
    private @Expose @SerializedName("message") val messageValue: String?,
    @Expose @SerializedName("toolbar") private val toolbarModelValue: EditionToolbarModel?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("footer_button") val btnSubmit: ButtonData?,
    @Expose @SerializedName("image") val imageData: ImageData?,
    private val pageTitleValue: TextData?,
    private val toolbarButtonValue: ButtonData?,
    private val timelineProgressStepperDataValue: TimelineProgressStepperData?
) : BgColorHolder, EditionBaseResponse {

    /**
     * Each override below only returns its private constructor value, so the interface view and
     * the stored value never differ and nothing is computed or cached.
     */
    override val message: String? get() = messageValue

    override val pageTitle: TextData? get() = pageTitleValue

    override val status: String? get() = statusValue

    /**
     * Returns null unless a value was passed to the constructor.
     */
    override val timelineProgressStepperData: TimelineProgressStepperData?
        get() = timelineProgressStepperDataValue

    override val toolbarButton: ButtonData? get() = toolbarButtonValue

    override val toolbarModel: EditionToolbarModel? get() = toolbarModelValue
}
