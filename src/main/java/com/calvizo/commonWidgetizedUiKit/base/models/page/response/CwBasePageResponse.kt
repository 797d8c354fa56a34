/*
 * Top-level page reply with optional error and response fields, both null by default; Gson fills
 * whichever key the JSON contains.
 */
package com.calvizo.commonWidgetizedUiKit.base.models.page.response

import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.CwSuccessResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * error is typed Any, so its structure is left open and callers must inspect it themselves.
 */
data class CwBasePageResponse(
    @SerializedName(ERROR)
    @Expose
    val error: Any? = null,
    @SerializedName(RESPONSE)
    @Expose
    val response: CwSuccessResponse? = null
) : Serializable {
    companion object {
        const val ERROR = "error"
        const val RESPONSE = "response"
    }
}
