/*
 * Request body carrying a pagination value of any type, serialized under the JSON key named by
 * PAGINATION.
 */
package com.calvizo.commonWidgetizedUiKit.base.models.page.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CwBasePageRequestBody(
    @SerializedName(PAGINATION)
    @Expose
    val pagination: Any?
) : Serializable {
    companion object {
        const val PAGINATION = "pagination"
    }
}
