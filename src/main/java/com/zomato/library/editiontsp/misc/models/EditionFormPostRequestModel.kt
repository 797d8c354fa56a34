/*
 * Extends the base form post request with a retry count and a map of form answers, sent under
 * "form_data".
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.HashMap

class EditionFormPostRequestModel : FormPostRequestModel() {

    @SerializedName("retry_count")
    @Expose
    var retryCount: Int? = null

    @SerializedName("form_data")
    @Expose
    var mapPostData: HashMap<String, Any>? = null

}
