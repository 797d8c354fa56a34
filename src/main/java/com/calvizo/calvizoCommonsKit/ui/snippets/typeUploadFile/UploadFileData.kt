/*
 * Models the JSON payload for an upload-file list item: nullable title, subtitle, bottom text and
 * button, so any missing key leaves its field null. Gson maps the snake_case keys through
 * SerializedName, and the item is rendered as a UniversalRvData row.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class UploadFileData(
    @SerializedName("title") @Expose val title: ZTextData?,
    @SerializedName("subtitle") @Expose val subtitle: ZTextData?,
    @SerializedName("button") @Expose val button: UploadButtonData?,
    @SerializedName("bottom_text") @Expose val bottomText: ZTextData?
) : UniversalRvData {
    /**
     * isEnabled stays null when its key is absent, and the view then leaves the button's enabled
     * state as it was.
     */
    data class UploadButtonData(
        @SerializedName("button_data") @Expose val buttonData: ButtonData?,
        @SerializedName("action") @Expose val uploadButtonAction: UploadButtonAction?,
        @SerializedName("is_enabled") @Expose val isEnabled:Boolean?
    ) : Serializable {
        data class UploadButtonAction(
            @SerializedName("type")
            @Expose
            val type: String?
        ) : Serializable
    }
}
