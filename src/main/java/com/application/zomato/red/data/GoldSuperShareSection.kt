/*
 * Gson model for a share section: title, subtitle, share button, a code box, an info box, a
 * disclaimer and the text to share, each mapped from the JSON key named on it.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

class GoldSuperShareSection : Sections() {
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    val subTitleData: TextData? = null

    @SerializedName("button")
    @Expose
    val buttonShareData: ButtonData? = null

    @SerializedName("code_box")
    @Expose
    val superCodeBox: SuperCodeData? = null

    @SerializedName("info_box")
    @Expose
    val superInfoBox: SuperInfoData? = null

    @SerializedName("disclaimer")
    @Expose
    val superDisclaimer: TextData? = null

    /**
     * A plain string, unlike the TextData fields above.
     */
    @SerializedName("share_text")
    @Expose
    val shareText: String? = null

}
