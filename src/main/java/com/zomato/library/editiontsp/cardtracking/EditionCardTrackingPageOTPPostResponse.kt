package com.zomato.library.editiontsp.cardtracking

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionGenericFormPostResponse
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse

@Keep
class EditionCardTrackingPageOTPPostResponse : EditionGenericFormPostResponse() {

    /**
     * Null when the response has no bottom_sheet.
     */
    @SerializedName("bottom_sheet")
    @Expose
    val bottomSheetData: EditionGenericListResponse? = null

}
