package com.zomato.ui.lib.organisms.snippets.textfield.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Text field configuration
 * [title] Title of the field
 * [placeholder] Placeholder text of the field
 *
 * [bgColor] Background color
 *
 * **/
data class TextFieldSnippetType4Data(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("placeholder")
    @Expose
    val placeholder: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,

    @SerializedName("min_char_limit")
    @Expose
    val minCharLimit: Int? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,

    /**
     * Holds current input text
     */
    var text: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),

    @SerializedName("identifier")
    @Expose
    override val id: String? = null

) : UniversalRvData, SpacingConfigurationHolder, HasLayoutConfig, Identifiable
