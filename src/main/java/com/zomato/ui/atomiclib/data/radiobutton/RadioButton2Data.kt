package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * A radio option with a value beside its title (radio button snippet type 2): the value is shown
 * read-only, or, when the option is editable and selected, typed into an input field.
 */
open class RadioButton2Data(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: InputTextData? = null,
    @SerializedName("is_editable") @Expose val isEditable: Boolean? = null,
    @SerializedName("default_selected") @Expose val isDefaultSelected: Boolean? = null,
    @SerializedName("color_config") @Expose val colorConfig: ColorConfig? = null
) : BaseTrackingData(), com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData {

    /** Title and value colours while the option is selected (active) or not. */
    data class ColorConfig(
        @SerializedName("title_active") @Expose val titleActiveState: ColorData? = null,
        @SerializedName("title_inactive") @Expose val titleInActiveState: ColorData? = null,
        @SerializedName("subtitle_active") @Expose val subTitleActiveState: ColorData? = null,
        @SerializedName("subtitle_inactive") @Expose val subTitleInActiveState: ColorData? = null
    ) : Serializable
}
