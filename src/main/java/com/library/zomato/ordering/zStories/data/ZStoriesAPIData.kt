package com.library.zomato.ordering.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No parameter has a default, so a missing key leaves that field null rather than a fallback.
 */
data class ZStoriesAPIData(
    // Indicates the data object for API response
    @SerializedName("result")
    @Expose
    val storyDetailsResponse: ZStoriesResponseData?,

    // Indicates the status of API response
    @SerializedName("status")
    @Expose
    val status: String?,

    // Indicates the message for API response
    @SerializedName("message")
    @Expose
    val message: String?
) : Serializable {
    /**
     * Status value for success; result is still nullable and may be absent.
     */
    companion object {
        // Indicates the success status for API response
        const val STATUS_SUCCESS = "success"
    }
}
