package com.zomato.ui.lib.organisms.snippets.form.type1

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZFormSnippetDataType1(
    @SerializedName("hint") @Expose val hint: TextData? = null,
    @SerializedName("added_text") @Expose var addedText: String? = null,
    @SerializedName("action_button") @Expose val actionButton: ButtonData? = null,
    @SerializedName("input_field_text") @Expose var inputFieldText: String? = null,
    @SerializedName("form_action_identifier") @Expose val formActionIdentifier: String? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("editable") @Expose var editable: Int? = null,
    @SerializedName("message") @Expose var message: String? = null,
    @SerializedName("show_loader") @Expose var showLoader: Boolean? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {
    companion object {
        /** Copies the network model; tracking data is taken over after construction. */
        fun fromNetworkData(data: FormSnippetDataType1): ZFormSnippetDataType1 =
            ZFormSnippetDataType1(
                hint = data.hint,
                addedText = data.addedText,
                actionButton = data.actionButton,
                inputFieldText = data.inputFieldText,
                formActionIdentifier = data.formActionIdentifier,
                titleData = data.titleData,
                subtitleData = data.subtitleData,
                editable = data.editable,
                message = data.message,
                showLoader = data.showLoader
            ).also { it.extractAndSaveBaseTrackingData(data) }
    }
}
