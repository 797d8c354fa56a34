/*
 * Gson model of the consent page body: the snippet results for the list, two optional bottom
 * buttons and a page_load_action item, plus the tracking fields inherited from BaseTrackingData.
 */
package com.application.zomato.loginConsent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

class LoginConsentPageResponse : BaseTrackingData() {
    /**
     * Every field stays null when its key is absent from the JSON, because Gson leaves the default
     * value in place.
     */
    @SerializedName("bottom_button")
    @Expose
    var bottomButton: ButtonData? = null
        private set

    @SerializedName("bottom_button_2")
    @Expose
    var bottomButton2: ButtonData? = null
        private set

    @SerializedName("page_load_action")
    @Expose
    var pageLoadAction: ActionItemData? = null
        private set

    @SerializedName("results")
    @Expose
    var results: List<SnippetResponseData>? = null
        private set
}
