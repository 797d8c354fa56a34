/*
 * Holds the share snippet's content as parsed from JSON. Every field except spacingConfiguration
 * is bound to a JSON key through SerializedName and marked with Expose for Gson.
 * ZShareSnippetDataType1.fromNetworkData then reads these fields: subtitle2, subtitle3 and
 * subtitle4 fill the view's three bottom lines, and code fills the line beside the copy label.
 */
package com.zomato.ui.lib.organisms.snippets.share.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every argument defaults to null, so a JSON object that lacks any key still builds an instance.
 * Unlike the other fields, spacingConfiguration carries no JSON annotations.
 */
class ShareSnippetDataType1(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("code")
    @Expose
    val code: TextData? = null,
    @SerializedName("copy_label")
    @Expose
    val copy: TextData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("share_text")
    @Expose
    val shareText: String? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4")
    @Expose
    val subtitle4Data: TextData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, Selectable
