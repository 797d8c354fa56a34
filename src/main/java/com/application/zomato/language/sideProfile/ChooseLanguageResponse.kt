/*
 * Gson model for the language options response: status, whether to show the options, title, select
 * button and language rows, all nullable and defaulting to null.
 */
package com.application.zomato.language.sideProfile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.LanguageData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class ChooseLanguageResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("show_lang_options") val showLangOptions: Boolean? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("select_button") val selectButtonData: ButtonData? = null,
    @Expose @SerializedName("language_data") val languageData: List<LanguageData>? = null
): Serializable {
    /**
     * True only when status is "success" in any letter case; a null status gives false.
     */
    val isSuccess: Boolean
        get() = "success".equals(status, ignoreCase = true)
}
