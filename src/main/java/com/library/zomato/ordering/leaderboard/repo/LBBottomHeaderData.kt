/*
 * Maps the JSON of the leaderboard's pinned bottom header with Gson. Each @SerializedName key
 * fills one nullable property, and each nested class takes one of the header's sub-objects.
 * LeaderBoardVM reads it from headerData.stickyContainer.bottomHeader and wraps it in a one-item
 * list, which holds null when the response has no header. Every nested class is Serializable too,
 * because serializing the outer class walks into them. stickAt has no backing field, so Gson
 * neither reads nor writes it, and it is always STICK_AT_BOTTOM.
 */
package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.library.zomato.ordering.leaderboard.HeaderData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * The user's own row pinned at the bottom of the leaderboard: an info strip (container1), the
 * user with rank tag and score (container2) and the "show me" checkbox (container3).
 */
data class LBBottomHeaderData(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("container1") @Expose val container1: InfoContainer? = null,
    @SerializedName("container2") @Expose val container2: UserContainer? = null,
    @SerializedName("container3") @Expose val container3: CheckboxContainer? = null,
    @SerializedName("bubble_data") @Expose val bubbleData: BubbleData? = null
) : Serializable {

    /** This header is the one pinned under the list. */
    val stickAt: HeaderData.StickPoints
        get() = HeaderData.StickPoints.STICK_AT_BOTTOM

    /** The tooltip shown above the pinned header. */
    data class BubbleData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("border") @Expose val border: Border? = null
    ) : Serializable

    /**
     * Maps container1. Like the other containers, every field defaults to null, so a key the
     * response leaves out stays null instead of failing the parse.
     */
    data class InfoContainer(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
        @SerializedName("right_image") @Expose val rightImage: ImageData? = null,
        @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparator? = null
    ) : Serializable

    /**
     * Maps container2. Its bg_color is separate from the outer bg_color, so the user's row can be
     * tinted apart from the whole header.
     */
    data class UserContainer(
        @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
        @SerializedName("top_left_tag") @Expose val topLeftTag: TagData? = null,
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparator? = null
    ) : Serializable

    /**
     * The property name checkBoxdata differs from the JSON key "checkbox". The annotation alone
     * binds them, so renaming the property leaves parsing unchanged, but editing the annotation
     * does not.
     */
    data class CheckboxContainer(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("checkbox") @Expose val checkBoxdata: CheckBoxData? = null
    ) : Serializable
}
