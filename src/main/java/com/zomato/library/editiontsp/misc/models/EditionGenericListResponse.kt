/*
 * Holds the reply for a generic list screen. Gson fills its var properties by reflection,
 * including those with private setters, which other code can then only read. The base-contract
 * fields (status, message, header, toolbar button, toolbar, stepper) stay publicly writable. The
 * close and skip buttons, footers, submit button, location popup and dialog are read-only outside
 * the class.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.library.editiontsp.misc.interfaces.EditionBaseResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineProgressStepperData

import java.io.Serializable

open class EditionGenericListResponse :
    EditionBaseResponse,
    Serializable {

    /**
     * The list may arrive under items, data or card_sections. If the JSON holds more than one of
     * these keys, Gson keeps whichever it reads last. TypeData is declared inside
     * EditionGenericListDeserializer.
     */
    @Expose
    @SerializedName(value = "items", alternate = ["data", "card_sections"])
    var items: List<TypeData>? = null
        private set

    @Expose
    @SerializedName("status")
    override var status: String? = null

    @Expose
    @SerializedName("message")
    override var message: String? = null

    @Expose
    @SerializedName("header")
    override var pageTitle: TextData? = null

    @Expose
    @SerializedName("toolbar_button_right")
    override var toolbarButton: ButtonData? = null

    @Expose
    @SerializedName("toolbar")
    override var toolbarModel: EditionToolbarModel? = null

    @Expose
    @SerializedName("timeline_stepper")
    override var timelineProgressStepperData: TimelineProgressStepperData? = null

    /**
     * Here the close button comes from the key cross, not from close_button as in the form reply.
     */
    @Expose
    @SerializedName("cross")
    var closeButton: ButtonData? = null
        private set

    @Expose
    @SerializedName("skip")
    var skipButtonData: EditionButtonData? = null
        private set

    @Expose
    @SerializedName("footer")
    var footerTextData: EditionTitleBGModel? = null
        private set

    @Expose
    @SerializedName("submit_footer")
    var submitFooterData: TextData? = null
        private set

    @Expose
    @SerializedName("submit")
    var submitButtonData: EditionButtonData? = null
        private set

    @Expose
    @SerializedName("location_popup")
    var locationModel: EditionRequestLocationModel? = null
        private set

    @Expose
    @SerializedName("popup")
    var popupDialog: EditionAlertDialogData? = null
        private set

}
