/*
 * Gson model for one poll response that maps each JSON key onto a nullable property, which stays
 * null when the key is absent. Every property except statusHeader overrides a member of
 * EditionPollerResponse2, and the class is Serializable.
 */
package com.zomato.edition.poller

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.editiontsp.misc.models.EditionButtonData
import com.zomato.library.editiontsp.misc.models.EditionTitleBGModel
import com.zomato.library.editiontsp.misc.models.EditionToolbarModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineProgressStepperData
import java.io.Serializable

open class EditionPollerResponse : EditionPollerResponse2, Serializable {
    @Expose
    @SerializedName("items")
    override var items: List<EditionGenericListDeserializer.TypeData>? = null

    @Expose
    @SerializedName("next_action")
    override var nextActionItem: ActionItemData? = null

    @Expose
    @SerializedName("status")
    override var status: String? = null

    @Expose
    @SerializedName("polling_interval")
    override var pollingInterval: Int? = null

    @Expose
    @SerializedName("polling")
    override var shouldPoll: Boolean? = null

    @Expose
    @SerializedName("retry_count")
    override var retryCount: Int? = null

    /**
     * Unlike the other properties, this one does not override an interface member, so it can be
     * reached only through this class or its subclasses.
     */
    @Expose
    @SerializedName("header")
    open var statusHeader: TextData? = null

    @Expose
    @SerializedName("message")
    override var message: String? = null

    @Expose
    @SerializedName("toolbar")
    override var toolbarModel: EditionToolbarModel? = null

    @Expose
    @SerializedName("timeline_stepper")
    override var timelineProgressStepperData: TimelineProgressStepperData? = null

    @Expose
    @SerializedName("submit")
    override var buttonBottom: EditionButtonData? = null

    @Expose
    @SerializedName("footer")
    override var footerData: EditionTitleBGModel? = null

    @Expose
    @SerializedName("submit_footer")
    override var footerText: TextData? = null
}
