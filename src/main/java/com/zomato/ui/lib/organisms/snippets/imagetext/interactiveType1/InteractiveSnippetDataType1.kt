package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class InteractiveSnippetDataType1(
    @SerializedName("default_button") @Expose val defaultButton: ButtonData? = null,
    @SerializedName("translation_enabled") @Expose var translationEnabled: Boolean? = null,
    @SerializedName("fallback") @Expose var fallback: Boolean? = null,
    @SerializedName("button_state") @Expose var buttonState: String? = null,
    @SerializedName("animation_played") @Expose var animationPlayed: Boolean? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    /** Percentages of the intro animation at which the next step starts (slide, then fade-ins). */
    @SerializedName("progress_list") @Expose val progressList: List<Int>? = null,
    /** "head" or "tail" once the user picked a side; null before. */
    var currentSelection: String? = null,
    /** Whether the submit should call the api. */
    var shouldCallApi: Boolean = false,
    /** Set once the media player of the snippet is prepared. */
    var mediaPrepared: Boolean? = null
) : BaseSnippetData(), UniversalRvData
