/*
 * Describes one text input row for a recycler list: JSON supplies the label, placeholder, current
 * value, length limit, validation pattern and format, while focus and counter style are plain
 * properties. Because text and id are var, the current value and key can be replaced after
 * parsing.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TextFieldData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("is_inactive")
    val isInactive: Boolean? = null,

    @Expose
    @SerializedName("placeholder")
    val placeholder: TextData? = null,

    @Expose
    @SerializedName("value")
    var text: TextData? = null,

    @Expose
    @SerializedName("max_text_length")
    val maxTextLength: Int? = null,

    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("validation_regex")
    val validationRegex: String? = null,

    @Expose
    @SerializedName("format")
    val format: String? = null,

    var shouldBeFocusedAtStart: Boolean = false,

    @Expose
    @SerializedName("should_exceed_char_limit_allowed")
    var shouldExceedCharLimitAllowed: Boolean = true,

    var reverseCounterStyle: Boolean = false,

    override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder
