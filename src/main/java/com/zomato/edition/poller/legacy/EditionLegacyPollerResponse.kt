/*
 * Gson model of one poll reply; each @SerializedName maps a JSON key onto an EditionPollerData
 * property, and absent keys stay null.
 */
package com.zomato.edition.poller.legacy

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetDataType45
import java.io.Serializable

open class EditionLegacyPollerResponse : EditionPollerData, Serializable {
    /**
     * Compared with "success" by PollerResultCallback; any other value is treated as an error.
     */
    @SerializedName("status")
    @Expose
    override val status: String? = null
    @SerializedName("header")
    @Expose
    override val statusHeader: TextData? = null
    @SerializedName("title")
    @Expose
    override val statusTitle: TextData? = null
    @SerializedName("subtitle")
    @Expose
    override val statusSubTitle: TextData? = null
    @SerializedName("message")
    @Expose
    override val message: String? = null
    @SerializedName("lottie")
    @Expose
    override val loaderAnimation: ImageData? = null
    @SerializedName("image")
    @Expose
    override val statusImage: ImageData? = null
    /**
     * Only true keeps the poller running.
     */
    @SerializedName("polling")
    @Expose
    override val shouldPoll: Boolean? = null
    /**
     * Seconds; the poller converts it to milliseconds.
     */
    @SerializedName("polling_interval")
    @Expose
    override val pollingInterval: Int? = null
    @SerializedName("show_lottie")
    @Expose
    override val showLottie: Boolean? = null
    /**
     * The JSON key bottom_button fills buttonDescription, which the activity shows on its
     * description button.
     */
    @SerializedName("bottom_button")
    @Expose
    override val buttonDescription: ButtonData? = null
    /**
     * The JSON key submit fills buttonBottom, shown on the activity's bottom button.
     */
    @SerializedName("submit")
    @Expose
    override val buttonBottom: ButtonData? = null
    @SerializedName("image_text_snippet_type_45")
    @Expose
    override val snippetType45Data: ImageTextSnippetDataType45? = null
    /**
     * Stored by the poller and sent back as retry_count in the next request.
     */
    @SerializedName("retry_count")
    @Expose
    override val retryCount: Int? = null
    @SerializedName("next_action")
    @Expose
    override val nextActionItem: ActionItemData? = null
}
