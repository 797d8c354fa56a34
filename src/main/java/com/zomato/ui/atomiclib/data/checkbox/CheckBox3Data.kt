package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One checkbox of a checkbox list as the server sends it; the screen maps it 1:1 into
 * ZCheckBox3Data. Checking it clears the boxes named in deselectIDs. JSON names follow CheckBox2Data
 * and CheckBoxData.
 */
data class CheckBox3Data(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("is_checked") @Expose val isChecked: Boolean? = null,
    @SerializedName("is_mandatory") @Expose val isMandatory: Boolean? = null,
    @SerializedName("is_disabled") @Expose val isDisabled: Boolean? = null,
    @SerializedName("error_text") @Expose val errorText: TextData? = null,
    @SerializedName("deselect_ids") @Expose val deselectIDs: List<String>? = null
) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
