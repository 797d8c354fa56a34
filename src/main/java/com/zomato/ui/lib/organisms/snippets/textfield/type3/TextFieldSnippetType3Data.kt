package com.zomato.ui.lib.organisms.snippets.textfield.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.interfaces.LoginUiEvent
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Data representing TextField Type 3.
 */
data class TextFieldSnippetType3Data(
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,

    @SerializedName("pre_textfield_text")
    @Expose
    val pre_textfieldText: TextData? = null,

    @SerializedName("textfield")
    @Expose
    val textField: InputTextData? = null,

    @SerializedName("min_enter_amount")
    @Expose
    val minAmount: Long? = null,

    @SerializedName("max_enter_amount")
    @Expose
    val maxAmount: Long? = null,

    @SerializedName("end_icon_enabled")
    @Expose
    val isEndIconEnabled: Boolean? = false,

    override var spacingConfiguration: SpacingConfiguration? = null,
    override var shouldIncludeInSnapshot: Boolean? = null,
) : BaseSnippetData(),
    SpacingConfigurationHolder,
    LoginUiEvent,
    UniversalRvData
