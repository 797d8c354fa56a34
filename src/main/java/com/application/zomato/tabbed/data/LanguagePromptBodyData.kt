/*
 * Carries the server-driven content of a language prompt: texts, colours, a primary button, a
 * prompt type, a shimmer flag, a button Lottie animation and a bottom-sheet flag, each read by
 * Gson from the JSON key named in its @SerializedName.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Each property defaults to null, so a missing key stays null; both Boolean flags are nullable, so
 * callers must decide what null means.
 */
data class LanguagePromptBodyData(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,

        @Expose
        @SerializedName("subtitle")
        val subTitle: TextData? = null,

        @Expose
        @SerializedName("bg_color")
        val backgroundColor: ColorData? = null,

        @Expose
        @SerializedName("primary_button")
        val primaryButton: ButtonData? = null,

        @Expose
        @SerializedName("dot")
        val dotColor: ColorData? = null,

        @Expose
        @SerializedName("prompt_type")
        val promptType: String? = null,

        @Expose
        @SerializedName("shimmer")
        val shimmer: Boolean? = null,

        @Expose
        @SerializedName("language_button_lottie")
        val languageButtonLottie: AnimationData? = null,

        @Expose
        @SerializedName("show_language_bottom_sheet")
        val showLanguageBottomSheet: Boolean? = null

) : Serializable
