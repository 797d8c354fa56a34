/*
 * Holds the JSON payload for one audio snippet, which Gson maps from snake_case keys through
 * @SerializedName. Every field is optional and defaults to null. It joins recycler lists as
 * BaseSnippetData and UniversalRvData, and exposes its click action through ClickActionProvider.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Only uploadUrl and displayUrl are var, so they can be reassigned after parsing while the rest
 * stay fixed. Equality, hashCode and copy cover all eleven constructor properties.
 */
data class LocationAudioData(
    @SerializedName("upload_url")
    @Expose
    var uploadUrl: String? = null,
    @SerializedName("display_url")
    @Expose
    var displayUrl: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3: TextData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("icon_button")
    @Expose
    val iconButton: ButtonData? = null,
    @SerializedName("is_editable")
    @Expose
    val isEditable: Boolean? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("record_error_action")
    @Expose
    val recordErrorAction: ActionItemData? = null,
) : BaseSnippetData(), UniversalRvData, ClickActionProvider
