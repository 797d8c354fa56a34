/*
 * A Gson-mapped, Serializable model for a top section: a title, two subtitles, a button, a right
 * container and a bottom separator. Each field is null when its key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

/**
 * Note that the JSON key "button" fills the property bottomButton, so the key and the name differ.
 */
data class TopContainer(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("right_container")
    @Expose
    val rightContainer: RightContainer? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null
) : Serializable {
    /**
     * Lists all six properties in declaration order, so a new field must be added here too.
     */
    override fun toString(): String {
        return "TopContainer(" +
                "title=$title, " +
                "subtitle1=$subtitle1, " +
                "subtitle2=$subtitle2, " +
                "bottomButton=$bottomButton, " +
                "rightContainer=$rightContainer, " +
            "bottomSeparator=$bottomSeparator" +
                ")"
    }
}
