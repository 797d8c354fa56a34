/*
 * Sends the finished upload parts to the media complete-upload route through the repository's API
 * service. It returns the raw Retrofit response and leaves status checks to the caller.
 */
package com.zomato.chatsdk.repositories

import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedFile
import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedFileBody
import com.zomato.chatsdk.chatcorekit.network.response.CompleteUploadResponse
import retrofit2.Response

internal suspend fun completeUploadAPIResponse(
    repo: ChatSDKMainActivityRepo,
    listOfCompletedParts: List<CompleteUploadedFile>
): Response<CompleteUploadResponse> {

    // Prefix the route with the configured base path when one is set
    val prefix = ChatPathResolver.pathPrefix
    // For example, a prefix of "api" gives the route "api/user/media/completeUpload". With no
    // prefix set, the bare route is used.
    return repo.chatCoreApiService.completeUpload(
        if (prefix != "") arrayOf(prefix, "user/media/completeUpload").joinToString("/")
        else "user/media/completeUpload",
        body = CompleteUploadedFileBody(listOfCompletedParts)
    )

}
