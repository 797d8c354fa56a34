/*
 * Holds the card success page response as parsed by Gson: header, toolbar, timeline stepper, list
 * items, footer and submit button, plus polling fields (whether to poll, interval, retry count)
 * and the next action. One object serves both the generic list screen through EditionBaseResponse
 * and polling through EditionPollerResponseData, so those screens read the same fields.
 */
package com.zomato.edition.cardsuccess

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.edition.poller.EditionPollerResponseData
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.editiontsp.misc.interfaces.EditionBaseResponse
import com.zomato.library.editiontsp.misc.models.EditionButtonData
import com.zomato.library.editiontsp.misc.models.EditionTitleBGModel
import com.zomato.library.editiontsp.misc.models.EditionToolbarModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineProgressStepperData

/**
 * Every field is nullable, so callers must handle any missing key; toolbarModel and items default
 * to null when the model is built in Kotlin code. Items are typed through
 * EditionGenericListDeserializer.TypeData. Unlike the others, statusHeader and footerText have no
 * SerializedName or Expose annotation.
 */
data class EditionCardSuccessResponseModel(
    @SerializedName("status")
    @Expose
    override val status: String?,
    @SerializedName("message")
    @Expose
    override val message: String?,
    @SerializedName("header")
    @Expose
    override val pageTitle: TextData?,
    @SerializedName("btn_toolbar_right")
    @Expose
    override val toolbarButton: ButtonData?,
    @SerializedName("toolbar")
    @Expose
    override val toolbarModel: EditionToolbarModel? = null,
    @SerializedName("timeline_stepper")
    @Expose
    override val timelineProgressStepperData: TimelineProgressStepperData?,
    @SerializedName("footer")
    @Expose
    override val footerData: EditionTitleBGModel?,
    @SerializedName("submit")
    @Expose
    override val buttonBottom: EditionButtonData?,
    @SerializedName("items")
    @Expose
    override val items: List<EditionGenericListDeserializer.TypeData> ? = null,
    @SerializedName("polling")
    @Expose
    override val shouldPoll: Boolean?,
    @SerializedName("polling_interval")
    @Expose
    override val pollingInterval: Int?,
    @SerializedName("retry_count")
    @Expose
    override val retryCount: Int?,
    @SerializedName("next_action")
    @Expose
    override val nextActionItem: ActionItemData?,
    val statusHeader: TextData?,
    override val footerText: TextData?
) : EditionBaseResponse, EditionPollerResponseData
