/*
 * Retrofit interface for the chat window's HTTP calls, which adds to what ConfigService declares.
 * Every call here is a suspend function returning Response, so an HTTP error code arrives as a
 * non-successful Response rather than as an exception, and callers check isSuccessful and body
 * themselves. Calls cover fetching and sending messages, sessions, Zia submits, CSAT forms, read
 * and event receipts, upload completion and raw downloads.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.google.gson.JsonElement
import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedFileBody
import com.zomato.chatsdk.chatcorekit.network.request.ReceiptsEventsBody
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.StartSessionRequest
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.CSATForm
import com.zomato.chatsdk.chatcorekit.network.response.CompleteUploadResponse
import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReceiptsEventsResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaSubmitResponse
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The chat window's endpoints. Calls whose path can carry the configured prefix take it as @Url;
 * the rest use fixed paths.
 */
interface ChatApiService : ConfigService {

    /**
     * Fetches a page of messages from a caller-built url. The "older" query takes isLatest as it
     * is. Retrofit leaves out a query whose value is null, so a null messageId or conversationId
     * sends no parameter at all.
     */
    @GET
    suspend fun getMessages(
        @Url url: String,
        @Query("clientId") clientId: Int,
        @Query("older") isLatest: Boolean,
        @Query("messageId") messageId: String?,
        @Query("conversationId") conversationId: String?
    ): Response<GetMessageResponse>

    /**
     * Polls messages at a fixed path, without the path prefix. itemId is a non-null Int, so it is
     * always sent; a null clientId or orderId is left out.
     */
    @GET("user/users/pollmessages")
    suspend fun getPollMessages(
        @Query("clientId") clientId: String?,
        @Query("orderId") orderId: String?,
        @Query("itemId") itemId: Int
    ): Response<GetMessageResponse>

    /**
     * Posts a queued message (SendMessageQueueData) to the fixed path, without the prefix that
     * sendMessageWithDefaultPrefix can add. clientId travels as a query parameter.
     */
    @POST("user/users/sendMessage")
    suspend fun sendMessage(
        @Query("clientId") clientId: String?,
        @Body data: SendMessageQueueData
    ): Response<SendMessageResponse>

    /**
     * The url defaults to user/users/sendMessage under the configured path prefix, if one is set.
     */
    @POST
    suspend fun sendMessageWithDefaultPrefix(
        @Body request: SendMessageRequest,
        @Url url: String = if (ChatPathResolver.pathPrefix != "") arrayOf(ChatPathResolver.pathPrefix, "user/users/sendMessage").joinToString("/") else "user/users/sendMessage"
    ): Response<SendMessageResponse>

    /**
     * Looks up a MediaUrlResponse for mediaId in a conversation, at a caller-built url.
     */
    @GET
    suspend fun getMediaUrl(
        @Url url: String,
        @Query("conversationId") conversationId: String?,
        @Query("mediaId") mediaId: String?
    ): Response<MediaUrlResponse>

    /**
     * Starts a session with a StartSessionRequest body at a caller-built url, so the path prefix
     * can be applied.
     */
    @POST
    suspend fun startSession(@Url url: String, @Body request: StartSessionRequest): Response<StartSessionResponse>

    /**
     * Posts a ZiaSubmitRequest to a caller-built url and parses the reply as ZiaSubmitResponse.
     */
    @POST
    suspend fun submitZiaRequest(@Url url: String, @Body request: ZiaSubmitRequest): Response<ZiaSubmitResponse>

    /**
     * Generic GET for server-described requests. Retrofit URL-encodes each map entry into a query
     * parameter, and the reply parses into DynamicRequestResponse.
     */
    @GET
    suspend fun getWithHeaders(
        @Url url: String,
        @QueryMap queryParams: Map<String, String>
    ): Response<DynamicRequestResponse>

    /**
     * POST form of the same generic call. queryParam goes into the query string, and requestBody,
     * any Gson JSON tree, is written as the body.
     */
    @POST
    suspend fun postWithHeaders(
        @Url url: String,
        @QueryMap queryParam: Map<String, String>,
        @Body requestBody: JsonElement
    ): Response<DynamicRequestResponse>

    /**
     * Fetches a CSAT form by conversation at a caller-built url. conversationId is non-null, so it
     * is always sent.
     */
    @GET
    suspend fun getCsatForm(@Url url: String, @Query("conversationId") conversationId: String): Response<CSATForm>

    /**
     * Fetches a CSAT form by feedbackId at the fixed feedback-service path instead.
     */
    @GET("user/feedback-service/form")
    suspend fun getCsatFormById(@Query("feedbackId") feedbackId: String): Response<CSATForm>

    /**
     * Submits a filled CSAT form to user/users/csat.
     */
    @POST("user/users/csat")
    suspend fun submitCsat(@Body body: SubmitCSAT): Response<SubmitCSATResponse>

    /**
     * Posts the same SubmitCSAT body to the feedback-service path; the caller picks which of the
     * two endpoints to use.
     */
    @POST("user/feedback-service/submit")
    suspend fun submitCsatFeedback(@Body body: SubmitCSAT): Response<SubmitCSATResponse>

    /**
     * Lists the participants of a conversation from the fixed alpha path.
     */
    @GET("alpha/group/participants")
    suspend fun getGroupParticipants(@Query("conversationId") conversationId: String?): Response<ParticipantList>

    /**
     * Reads the receipts for a message in a conversation, at a caller-built url.
     */
    @GET
    suspend fun getReadReceipts(
        @Url url: String,
        @Query("messageId") messageId: String?,
        @Query("conversationId") conversationId: String?
    ): Response<ReadReceiptsResponse>

    /**
     * Posts event receipts built as a plain map. The reply is kept as a raw ResponseBody and not
     * parsed, so the caller owns it and must close it.
     */
    @POST("user/users/event-receipts")
    suspend fun postEvents(@Body events: HashMap<String, Any?>): Response<ResponseBody>

    /**
     * Typed receipts-events call at a caller-built url, answered with ReceiptsEventsResponse.
     */
    @POST
    suspend fun postReceiptsEvents(@Url url: String, @Body body: ReceiptsEventsBody): Response<ReceiptsEventsResponse>

    /**
     * Completes a multipart upload. The reply lists each uploaded file as the message it became,
     * plus session info.
     */
    @POST
    suspend fun completeUpload(@Url url: String, @Body body: CompleteUploadedFileBody): Response<CompleteUploadResponse>

    @Streaming
    @GET
    suspend fun downloadStream(@Url path: String?): Response<ResponseBody>
}
