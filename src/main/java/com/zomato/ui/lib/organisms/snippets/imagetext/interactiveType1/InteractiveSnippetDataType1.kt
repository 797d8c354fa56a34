package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class InteractiveSnippetDataType1(
    @SerializedName("default_button") @Expose val defaultButton: ButtonData? = null,
    @SerializedName("translation_enabled") @Expose var translationEnabled: Boolean? = null,
    @SerializedName("fallback") @Expose var fallback: Boolean? = null,
    @SerializedName("button_state") @Expose var buttonState: String? = null,
    @SerializedName("animation_played") @Expose var animationPlayed: Boolean? = null
) : BaseSnippetData(), UniversalRvData
