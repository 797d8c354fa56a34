/*
 * Backs the new-ticket screen: it fetches the app config and the new-ticket form, submits a raised
 * ticket, and uploads attached media. Each network call runs inside executeSuspend and is reported
 * to ChatErrorHelper on success. On any Exception it logs the path it built and returns an
 * internal-error response, so callers never see the exception. Media uploads run on the IO
 * dispatcher in the repo's scope and report progress on uploadLiveData as (inputID,
 * MediaFileUploadData) pairs: UPLOADING first, then COMPLETED or FAILED. Throwables that escape
 * the upload block go to UploadExceptionHandler, which also posts FAILED.
 */
package com.zomato.chatsdk.repositories

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.request.FormResponse
import com.zomato.chatsdk.chatcorekit.network.request.MediaFile
import com.zomato.chatsdk.chatcorekit.network.request.RaiseTicketRequest
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaFileUploadData
import com.zomato.chatsdk.chatcorekit.network.response.NewTicketFormApiData
import com.zomato.chatsdk.chatcorekit.network.response.RaiseTicketResponse
import com.zomato.chatsdk.chatcorekit.network.response.TicketFormData
import com.zomato.chatsdk.chatcorekit.network.response.UploadStatus
import com.zomato.chatsdk.chatcorekit.network.service.ConfigService
import com.zomato.chatsdk.chatcorekit.network.service.RaiseTicketService
import com.zomato.chatsdk.repositories.data.UploadMediaQueueData
import com.zomato.chatsdk.repositories.shared.MediaUploadHelperImpl
import com.zomato.ui.atomiclib.utils.getItemAt
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Both services go to MediaUploadHelperImpl, but the three API calls below use only
 * chatCoreApiService.
 */
class NewTicketActivityRepo(chatCoreApiService: RaiseTicketService, normalClientService: RaiseTicketService) : ChatSDKBaseRepo() {

    private val chatCoreApiService = chatCoreApiService

    private val normalClientService = normalClientService

    private val mediaUploadHelper: MediaUploadHelperImpl = MediaUploadHelperImpl(chatCoreApiService, normalClientService)

    var ticketForms: List<TicketFormData>? = null

    /**
     * Each value pairs a form input's ID with the upload state of one file, so one observer can
     * follow uploads for several inputs.
     */
    val uploadLiveData = MutableLiveData<Pair<String, MediaFileUploadData>>()

    var uploadJob: Job? = null

    /**
     * The return type is nullable, but the catch branch always returns an internal-error response
     * rather than null.
     */
    suspend fun callGetAppConfig(): ChatCoreBaseResponse<AppConfigResponse?>? {
        return try {
            val apiResponse = executeSuspend {
                ConfigService.getAppConfigWithDefaultPrefix(chatCoreApiService)
            } as ChatCoreBaseResponse<AppConfigResponse?>

            ChatErrorHelper.trackApiCallResponse(
                apiResponse
            )

            apiResponse
        } catch (ex: Exception) {

            ChatErrorHelper.logApiCallFailure(
                ChatPathResolver.pathPrefix.takeIf { it != "" }?.let { "$it/user/appConfigV2" } ?: "user/appConfigV2",
                ex
            )

            ChatCoreBaseResponse.createInternalError(ex.toString())
        }
    }

    suspend fun callGetNewTicketForm(): ChatCoreBaseResponse<NewTicketFormApiData?> {
        return try {
            val apiResponse =
                executeSuspend {
                    // The same prefix rule builds the request path here, so the request and the
                    // failure log name the same endpoint.
                    chatCoreApiService.getNewTicketForm(
                        ChatPathResolver.pathPrefix.takeIf { it != "" }?.let { "$it/user/users/form" } ?: "user/users/form"
                    )
                } as ChatCoreBaseResponse<NewTicketFormApiData?>

            ChatErrorHelper.trackApiCallResponse(
                apiResponse
            )

            apiResponse
        } catch (ex: Exception) {

            ChatErrorHelper.logApiCallFailure(
                ChatPathResolver.pathPrefix.takeIf { it != "" }?.let { "$it/user/users/form" } ?: "user/users/form",
                ex
            )

            ChatCoreBaseResponse.createInternalError(ex.toString())
        }

    }

    /**
     * The form answers are wrapped in one RaiseTicketRequest, and the response is returned without
     * a cast because raiseTicket is already typed.
     */
    suspend fun callRaiseTicket(formResponse: ArrayList<FormResponse>): ChatCoreBaseResponse<RaiseTicketResponse> {
        return try {
            val apiResponse =
                executeSuspend {
                    chatCoreApiService.raiseTicket(
                        ChatPathResolver.pathPrefix.takeIf { it != "" }?.let { "$it/user/users/raiseTicket" }
                            ?: "user/users/raiseTicket", RaiseTicketRequest(formResponse)
                    )
                }

            ChatErrorHelper.trackApiCallResponse(
                apiResponse
            )

            apiResponse
        } catch (ex: Exception) {

            ChatErrorHelper.logApiCallFailure(
                ChatPathResolver.pathPrefix.takeIf { it != "" }?.let { "$it/user/users/raiseTicket" }
                    ?: "user/users/raiseTicket",
                ex
            )

            ChatCoreBaseResponse.createInternalError(ex.toString())
        }

    }

    /**
     * Returns at once after queuing the UPLOADING state; the outcome arrives later on
     * uploadLiveData under the same inputID and fileId.
     */
    fun startUpload(uploadMediaQueue: UploadMediaQueueData) {
        updateUploadLiveData(
            uploadMediaQueue.inputID,
            MediaFileUploadData(
                uploadMediaQueue.fileId,
                UploadStatus.UPLOADING,
                uploadMediaQueue.uriString
            )
        )

        // The block below passes its own job to the helper. Each call replaces the field, but
        // earlier jobs keep running.
        uploadJob = scope.launch(Dispatchers.IO + UploadExceptionHandler(this, uploadMediaQueue)) {
            // This runs before the try, so a throw while building the MediaFile skips the catch
            // below and reaches UploadExceptionHandler instead.
            val mediaFile = MediaFile(uploadMediaQueue.key, uploadMediaQueue.mimeType).apply {
                mediaUri = uploadMediaQueue.uriString
            }
            try {
                val uploadedData =
                    this.coroutineContext[Job]?.let {
                        mediaUploadHelper.uploadMediaFile(
                            it,
                            this,
                            arrayListOf(mediaFile)
                        )
                    }?.getItemAt(0)
                // Any path that yields null, whether a missing Job or no first item in the result,
                // ends in FAILED.
                if (uploadedData != null) {
                    // Only COMPLETED carries the uploaded data as the fourth argument.
                    updateUploadLiveData(
                        uploadMediaQueue.inputID,
                        MediaFileUploadData(
                            uploadMediaQueue.fileId,
                            UploadStatus.COMPLETED,
                            uploadMediaQueue.uriString,
                            uploadedData
                        )
                    )
                } else {
                    updateUploadLiveData(
                        uploadMediaQueue.inputID,
                        MediaFileUploadData(
                            uploadMediaQueue.fileId,
                            UploadStatus.FAILED,
                            uploadMediaQueue.uriString
                        )
                    )
                }
            } catch (ex: Exception) {
                updateUploadLiveData(
                    uploadMediaQueue.inputID,
                    MediaFileUploadData(
                        uploadMediaQueue.fileId,
                        UploadStatus.FAILED,
                        uploadMediaQueue.uriString
                    )
                )
            }
        }
    }

    /**
     * Safe to call from any thread: it launches a Main coroutine and returns, and the value is set
     * when the main thread runs that block.
     */
    fun updateUploadLiveData(inputID: String, mediaFileUploadData: MediaFileUploadData) {
        // LiveData values are set on the main thread
        scope.launch(Dispatchers.Main) {
            uploadLiveData.value = Pair(inputID, mediaFileUploadData)
        }
    }

    // Marks the upload as failed and reports the error when the upload coroutine throws
    private class UploadExceptionHandler(
        private val repo: NewTicketActivityRepo,
        private val uploadMediaQueue: UploadMediaQueueData
    ) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        /**
         * Gets only what the launched block does not catch itself, such as a failure while
         * building the MediaFile or a non-Exception Throwable. It posts the same FAILED state as
         * the inner catch, so the screen sees one failure shape either way.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            repo.updateUploadLiveData(
                uploadMediaQueue.inputID,
                MediaFileUploadData(
                    uploadMediaQueue.fileId,
                    UploadStatus.FAILED,
                    uploadMediaQueue.uriString
                )
            )

            // The "ticket_media_upload_flow" tag groups these crashes apart from other coroutine
            // failures.
            ChatErrorHelper.trackTopLevelCoroutineException(extra = "ticket_media_upload_flow", throwable = exception)
        }
    }
}
