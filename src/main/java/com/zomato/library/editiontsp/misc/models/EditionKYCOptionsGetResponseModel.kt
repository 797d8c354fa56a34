/*
 * Adds a parsed active position and banner to the generic list response; the private setters leave
 * Gson reflection as the only writer.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EditionKYCOptionsGetResponseModel : EditionGenericListResponse() {

    @SerializedName("active_position")
    @Expose
    var activePosition: Int? = null
        private set

    @SerializedName("banner")
    @Expose
    var bannerData: EditionTitleBGModel? = null
        private set
}
