/*
 * Declares the Retrofit calls for chat config and multipart media upload, each taking its url per
 * call through @Url, plus companion helpers that build the config paths. The helpers join
 * ChatPathResolver.pathPrefix in front of a relative path and pass the result to the matching
 * interface call. Each call returns Retrofit's Response, so an HTTP error status comes back as a
 * response to check rather than as a thrown exception.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.request.MediaFileBody
import com.zomato.chatsdk.chatcorekit.network.request.PartFileBody
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.InitiateUploadResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.UploadPartResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Chat endpoints every chat service shares: app and pub-sub config, and the multipart media
 * upload (initiate, per-part upload urls, then the raw PUT of each chunk to its url).
 */
interface ConfigService {

    @GET
    suspend fun getAppConfig(@Url url: String): Response<AppConfigResponse>

    @GET
    suspend fun getPubSubConfig(@Url url: String): Response<PubSubConfigResponse>

    @POST
    suspend fun initiateUpload(@Url url: String, @Body body: MediaFileBody): Response<InitiateUploadResponse>

    @POST
    suspend fun uploadPart(@Url url: String, @Body body: PartFileBody): Response<UploadPartResponse>

    /**
     * The chunk is sent as a raw RequestBody, and the reply is kept unparsed as a ResponseBody.
     */
    @PUT
    suspend fun putUploadData(@Url url: String, @Body body: RequestBody): Response<ResponseBody>

    companion object {
        private fun prefixed(path: String): String {
            val prefix = ChatPathResolver.pathPrefix
            // A non-empty prefix is joined with a slash. For example, prefix "api" and
            // "user/pubsubconfig" give "api/user/pubsubconfig". An empty prefix leaves the path
            // unchanged.
            return if (prefix != "") arrayOf(prefix, path).joinToString("/") else path
        }

        suspend fun getAppConfig(service: ConfigService): Response<AppConfigResponse> =
            service.getAppConfig(prefixed("user/appConfigV2"))

        suspend fun getAppConfigWithDefaultPrefix(service: ConfigService): Response<AppConfigResponse> =
            service.getAppConfig(prefixed("user/appConfigV2"))

        suspend fun getPubSubConfig(service: ConfigService): Response<PubSubConfigResponse> =
            service.getPubSubConfig(prefixed("user/pubsubconfig"))
    }
}
