/*
 * Describes one text input field for a scrollable form list, read from JSON by Gson. Annotated
 * fields take their values from the server's keys, while unannotated ones such as
 * shouldBeFocusedAtStart, reverseCounterStyle and layoutConfigData hold on-screen state. The class
 * plugs into list, form, spacing and corner-radius handling through the interfaces it implements.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; when a key is
 * missing, the defaults apply, such as isOptional and shouldExceedCharLimitAllowed being true and
 * isReadOnly being false. An explicit JSON null still replaces these defaults with null. The
 * placeholder is filled from either "placeholder" or "help_text".
 */
data class TextFieldData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("is_inactive")
    @Expose
    val isInactive: Boolean? = null,
    @SerializedName(alternate = ["help_text"], value = "placeholder")
    @Expose
    val placeholder: TextData? = null,
    @SerializedName("validation_regex")
    @Expose
    val validationRegex: String? = null,
    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null,
    @SerializedName("value")
    @Expose
    var text: TextData? = null,
    @SerializedName("max_text_length")
    @Expose
    val maxTextLength: Int? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("is_read_only")
    @Expose
    var isReadOnly: Boolean? = false,
    @SerializedName("format")
    @Expose
    val format: String? = null,
    var shouldBeFocusedAtStart: Boolean = false,
    @SerializedName("should_exceed_char_limit_allowed")
    @Expose
    var shouldExceedCharLimitAllowed: Boolean? = true,
    @SerializedName("input_type")
    @Expose
    val inputType: String? = null,
    @SerializedName("is_optional")
    @Expose
    val isOptional: Boolean? = true,
    var reverseCounterStyle: Boolean = false,
    override val spacingConfiguration: SpacingConfiguration? = null,
    var isValid: Boolean? = true,
    @SerializedName("icon")
    @Expose
    var iconData: IconData? = null,
    @SerializedName("assistive_text")
    @Expose
    val assistiveText: TextData? = null,
    @SerializedName("prefix_text")
    @Expose
    val prefixText: TextData? = null,
    var shouldConsumeFocus: Boolean? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?=null,
    var isValueChanged : Boolean = false,
    var isHidden : Boolean? = null,
    var layoutConfigData: LayoutConfigData? = null,
    /** Set by the app, not the server: false hides the length counter; null or true keep it. */
    var shouldShowCounter: Boolean? = null
) : BaseTrackingData(), UniversalRvData, FormFieldData, SpacingConfigurationHolder, RadiusHolder {

    // Declared in the body rather than the constructor, so the radii are left out of equals,
    // hashCode, toString and copy, and a copied instance starts with null radii.
    override var bottomRadius: Float? = null

    // Like bottomRadius, set after construction and never read from the JSON keys above.
    override var topRadius: Float? = null

    /** When set, a focused field whose text fails validationRegex shakes. Off unless set. */
    var shouldShake: Boolean = false

}
