/*
 * Network form of a type 11 text snippet, filled by Gson from JSON keys such as subtitle1,
 * right_button and rating_snippet. Every field is nullable, so a key missing from the JSON leaves
 * that field null.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * When Gson is built with excludeFieldsWithoutExposeAnnotation, only these Expose-marked fields
 * are read or written.
 */
data class TextSnippetType11Data(

    @SerializedName("title")
    @Expose
    val titleData: TextData?,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData?,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData?,

    @SerializedName("top_right_button")
    @Expose
    val topRightButton: ButtonData?,

    @SerializedName("rating_snippet")
    @Expose
    val rating: RatingSnippetItemData?

) : Serializable
