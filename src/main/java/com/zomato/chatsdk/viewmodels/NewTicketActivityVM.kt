/*
 * Drives a new-support-ticket screen: it loads tokens, app config and the ticket form at startup,
 * follows each attached file through compression and upload, and then sends every answered field
 * as a ticket. Startup runs in two steps, each making two parallel calls; the outcome and timings
 * are posted through LiveData and tracked as events. Attachments go from uploadFiles (image
 * processing, video transcoding or document metadata) into one upload queue, which hands one item
 * at a time to the repository. The repository's form list is the shared state: findInputField, the
 * status refresh, validation and the final request all read and change the file entries held
 * there. validateAndSubmit sets a pending flag that raiseTicket consumes, either at once or when
 * resumeRaiseIfUploadsDone finds no pending files.
 */
package com.zomato.chatsdk.viewmodels

import android.os.Bundle
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.app.chat.ChatSdkInitImpl
import com.library.zomato.ordering.menucart.views.ObserverDispatcher
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatEventTracker
import com.library.zomato.ordering.utils.ChatPathResolver
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.linkedin.android.litr.MediaTransformer
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.chatsdk.chatcorekit.network.helpers.ChatCoreMediaMetadata
import com.zomato.chatsdk.chatcorekit.network.request.AttachmentFiles
import com.zomato.chatsdk.chatcorekit.network.request.AttachmentResponse
import com.zomato.chatsdk.chatcorekit.network.request.DateRangeResponse
import com.zomato.chatsdk.chatcorekit.network.request.FormResponse
import com.zomato.chatsdk.chatcorekit.network.request.SupportedContentTypes
import com.zomato.chatsdk.chatcorekit.network.request.TextResponse
import com.zomato.chatsdk.chatcorekit.network.response.BaseChatInputField
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputAttachmentData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputDateRangePickerData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputFieldData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputTextData
import com.zomato.chatsdk.chatcorekit.network.response.MediaFileUploadData
import com.zomato.chatsdk.chatcorekit.network.response.NewTicketFormApiData
import com.zomato.chatsdk.chatcorekit.network.response.RaiseTicketResponse
import com.zomato.chatsdk.chatcorekit.network.response.UploadStatus
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MediaUploadStatus
import com.zomato.chatsdk.chatuikit.helpers.ChatDateUtils
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.NewTicketActivityRepo
import com.zomato.chatsdk.repositories.data.UploadMediaQueueData
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.VideoCompressor
import com.zomato.chatsdk.utils.helpers.combineStepZeroResults
import com.zomato.chatsdk.utils.helpers.fetchAndSaveAccessTokenIfNotExists
import com.zomato.chatsdk.viewmodels.helpers.LocalMediaFile
import com.zomato.chatsdk.viewmodels.helpers.MediaUploadProgressData
import com.zomato.chatsdk.viewmodels.helpers.TicketFormMediaExtractor
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.HashMap
import kotlin.Pair
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewTicketActivityVM(private val repository: NewTicketActivityRepo) : ViewModel() {

    /**
     * Incremented on every call to initialStartupFlow and sent with the final load event, so it
     * counts how many times startup was started on this instance.
     */
    private var loaderVisibleCount = 0

    /**
     * Null until a payload token is fetched; once set, fetchPayloadTokenApiJob skips the network
     * call and reuses it.
     */
    var payloadToken: String? = null

    // Contains data to be used in API call
    private var payloadSource: Serializable? = null
    /**
     * Kept from the last initialStartupFlow call that passed a non-null bundle, so a later call
     * with null reuses it.
     */
    private var startupBundle: Bundle? = null

    // This will indicate an error while making startup APIs
    val startupErrorCode = MutableLiveData<Int>()

    // This will indicate startupSuccess on making startup APIs
    val startupSuccess = MutableLiveData<Boolean>()

    /**
     * Receives 1 when the app-config or form request reports LOGOUT_USER_ERROR; no other value is
     * posted in this class.
     */
    val apiStatus = MutableLiveData<Int>()

    /**
     * Points at one still-running transcoder, or is null when none runs; buildUploadProgress
     * checks only whether it is null, and it is written only under the transformersByFileId lock.
     */
    private var mediaTransformer: MediaTransformer? = null

    // Transcoders of the videos being processed, keyed by file id
    private val transformersByFileId = HashMap<String, MediaTransformer>()

    /**
     * Updates the map and mediaTransformer together under one lock, so the two change as a pair.
     */
    private fun trackTranscodeStarted(fileId: String, transcoder: MediaTransformer) =
        synchronized(transformersByFileId) {
            transformersByFileId[fileId] = transcoder
            mediaTransformer = transcoder
        }

    /**
     * Drops the finished transcoder and points mediaTransformer at a remaining one: with A and B
     * running, ending A leaves B, and ending B leaves null.
     */
    private fun trackTranscodeEnded(fileId: String) = synchronized(transformersByFileId) {
        transformersByFileId.remove(fileId)
        mediaTransformer = transformersByFileId.values.firstOrNull()
    }

    /**
     * Posted by refreshFilesStatusInUi: pairs (Input ID, files with their UI upload status)
     * for the given input field.
     */
    val localFilesByInput = MutableLiveData<Pair<String, List<LocalMediaFile>>>()

    /**
     * Set with setValue, so touchInput and validateAndSubmit must run on the main thread;
     * validateAndSubmit sets it once per input, one id after another.
     */
    val updatedInputId = MutableLiveData<String>()

    /**
     * raiseTicket posts a loading value here first, then the repository's response.
     */
    val raiseTicketResult = MutableLiveData<ChatCoreBaseResponse<RaiseTicketResponse>>()

    // Progress of the pending media uploads
    val uploadProgress = MutableLiveData<MediaUploadProgressData>()

    /**
     * Only read, in resumeRaiseIfUploadsDone; this class never sets it, so a waiting raise resumes
     * only after the code using this ViewModel sets it to true.
     */
    var isUploadWaiting = false

    /**
     * Set by validateAndSubmit when the form is valid and cleared by raiseTicket, so one
     * validation leads to at most one raise request.
     */
    private var isRaiseTicketPending = false

    // Contains all the inputs of the ticket form with data
    val ticketFormResult = MutableLiveData<NewTicketFormApiData>()

    // Queue of media files to be uploaded sequentially
    private val uploadQueue = ArrayDeque<UploadMediaQueueData>()

    // processUploadQueue checks this set before uploading (prevents stale uploads)
    private val cancelledFileIds: MutableSet<String> = HashSet()

    // True while the upload queue is being processed
    private var isUploading = false

    // Observer of the repository's upload state
    private val repoObserver = ObserverDispatcher(this, 20)

    /**
     * Observed forever because a ViewModel has no lifecycle owner; onCleared removes this observer
     * so the repository no longer holds the ViewModel.
     */
    init {
        repository.uploadLiveData.observeForever(repoObserver)
    }

    /**
     * Queues a transcoded or already processed video; without a display name or path it returns
     * silently and the file keeps its status. Callers in this class run it on Dispatchers.Main,
     * like the other queue writes.
     */
    private fun enqueueVideoUpload(metadata: ChatCoreMediaMetadata, fileId: String, inputId: String) {
        val displayName = metadata.displayName ?: return
        val imagePath = metadata.imagePath ?: return
        val uploadFileName = ChatUtils.generateFileName(displayName)
        uploadQueue.add(
            UploadMediaQueueData(
                inputId, fileId, imagePath,
                SupportedContentTypes.VIDEO.value, uploadFileName
            )
        )
        if (!isUploading) processUploadQueue()
    }

    /**
     * Returns (token present, HTTP code) for step 0 of startup.
     */
    suspend fun fetchPayloadTokenApiJob(
        payloadSource: Serializable?,
        bundle: Bundle?
    ): Pair<Boolean, Int> {

        // Stays -1 when the token is already cached or there is no payload source; for example, a
        // cached token yields (true, -1).
        var errorCode: Int? = -1
        // Do not call if token is present
        if (payloadToken == null) payloadSource?.let { payload ->
            val tokenData = (ChatSdk.getChatProvider() as ChatSdkInitImpl).fetchPayloadToken(payload)

            payloadToken = tokenData?.payloadToken
            errorCode = tokenData?.httpCode
        }
        // Passes the current token to the shared SDK utils on every call, null included.
        ChatSdkUtils.setPayloadToken(payloadToken)
        return Pair(payloadToken != null, errorCode ?: -1)
    }

    /**
     * Returns (success, error code or -1) for startup step 1; on success the returned app configs
     * are handed to ChatSdkConfig.
     */
    suspend fun getAppConfig(): Pair<Boolean, Int> {
        val response = repository.callGetAppConfig()

        when (response?.status) {
            ChatCoreApiStatus.SUCCESS -> {
                response.data?.appConfigs.let { configs -> ChatSdkConfig.applyAppConfigs(configs) }
            }

            // Posting 1 tells observers the user is logged out; the returned pair still reports
            // failure.
            ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                apiStatus.postValue(1)
            }

            else -> {}
        }

        return Pair(response?.status == ChatCoreApiStatus.SUCCESS, response?.error?.code ?: -1)
    }

    /**
     * Returns (success, error code or -1). On success it stores the form groups in the repository,
     * which every later lookup, validation and raise reads, and posts the whole form data for
     * rendering.
     */
    suspend fun getNewTicketFormJob(): Pair<Boolean, Int> {
        val response = repository.callGetNewTicketForm()

        when (response?.status) {
            ChatCoreApiStatus.SUCCESS -> {
                repository.ticketForms = response.data?.form?.forms
                ticketFormResult.postValue(response.data)
            }

            ChatCoreApiStatus.LOGOUT_USER_ERROR -> apiStatus.postValue(1)
            else -> {}
        }
        return Pair(response?.status == ChatCoreApiStatus.SUCCESS, response?.error?.code ?: -1)
    }

    /**
     * Null when the id is unknown or the field holds another content type.
     */
    fun getAttachmentData(id: String): ChatInputAttachmentData? =
        findInputField(id)?.content as? ChatInputAttachmentData

    /**
     * Searches the groups in order and returns the first field whose id matches, so a duplicate id
     * in a later group is never reached; null before the form has loaded.
     */
    fun findInputField(inputId: String): BaseChatInputField? =
        repository.ticketForms?.firstNotNullOfOrNull { data ->
            data.inputFields?.firstOrNull { it.id == inputId }
        }

    /**
     * Builds MediaUploadProgressData from the pending files and the total file count.
     * uploadSkipped is true while nothing is being uploaded or transcoded and some files are still pending.
     */
    fun buildUploadProgress(
        pair: Pair<List<MediaFileUploadData>, Int>
    ): MediaUploadProgressData {
        // pair.first holds the still-pending files and pair.second the total: 2 pending of 5 gives
        // completed 3.
        val completed = pair.second - pair.first.size
        // In that example, with nothing uploading and no transcoder, 3 < 5 makes it true; with 0
        // pending, completed equals the total and it is false.
        val uploadSkipped = !isUploading && mediaTransformer == null && completed < pair.second
        return MediaUploadProgressData(
            uploadedCount = pair.second - pair.first.size,
            totalCount = pair.second,
            isFailed = uploadSkipped
        )
    }

    /**
     * Runs the startup APIs in two steps while the loader is visible.
     * The time of loader visibility and of each step is tracked as events.
     */
    fun initialStartupFlow(payloadSource: Serializable?, bundle: Bundle?) {

        // Null arguments keep the values from an earlier call, so a retry can pass null and still
        // use the first payload and bundle.
        if (payloadSource != null) {
            this.payloadSource = payloadSource
        }

        if (bundle != null) {
            this.startupBundle = bundle
        }

        val loaderStartFlowTime = System.currentTimeMillis()

        ChatEventTracker.TRACKER.trackNamedEvent(
            "LOADER_VISIBLE",
            hashMapOf("current_time" to loaderStartFlowTime.toString())
        )
        loaderVisibleCount++
        ChatSdkBridge.getViewModelScope(this).launch(
            InitialStartupExceptionHandler()
        ) {
            // Step 0: the access token and payload token fetches run in parallel on the IO
            // dispatcher and are awaited together.
            val fetchAccessTokenJob = async(Dispatchers.IO) {
                fetchAndSaveAccessTokenIfNotExists()
            }

            val fetchPayloadTokenJob = async(Dispatchers.IO) {
                fetchPayloadTokenApiJob(this@NewTicketActivityVM.payloadSource, startupBundle)
            }

            // combineStepZeroResults reduces both (success, code) pairs to one pair; its first
            // element decides whether startup goes on.
            val stepZeroResults = combineStepZeroResults(awaitAll(fetchAccessTokenJob, fetchPayloadTokenJob))

            val stepZeroEventName = if (stepZeroResults.first) "STEP_0_DONE" else "STEP_0_FAILED"

            // Step 0 starts at the loader time, so its time_taken and total_time_since_start are
            // equal: loader at 1000 ms and step end at 1300 ms give 300 for both.
            val stepZeroEndMills = System.currentTimeMillis()
            ChatEventTracker.TRACKER.trackNamedEvent(
                stepZeroEventName,
                hashMapOf(
                    "current_time" to stepZeroEndMills.toString(),
                    "time_taken" to (stepZeroEndMills - loaderStartFlowTime).toString(),
                    "total_time_since_start" to (stepZeroEndMills - loaderStartFlowTime).toString()
                )
            )
            // On failure the combined error code is posted and step 1 never runs.
            if (stepZeroEventName == "STEP_0_FAILED") {
                startupErrorCode.postValue(stepZeroResults.second)
                return@launch
            }

            // Step 1 starts only after step 0 succeeded, so the tokens from step 0 are in place;
            // the form and app config then load in parallel.
            val getTicketFormJob = async(Dispatchers.IO) {
                getNewTicketFormJob()
            }

            val getAppConfigJob = async(Dispatchers.IO) {
                getAppConfig()
            }

            val stepOneResults = combineStepZeroResults(awaitAll(getTicketFormJob, getAppConfigJob))

            val stepOneEventName = if (stepOneResults.first) {
                "STEP_1_DONE"
            } else {
                "STEP_1_FAILED"
            }

            // Continuing the example, a step end at 1800 ms gives time_taken 500 and
            // total_time_since_start 800.
            val stepOneEndMills = System.currentTimeMillis()
            ChatEventTracker.TRACKER.trackNamedEvent(
                stepOneEventName,
                hashMapOf(
                    "current_time" to stepOneEndMills.toString(),
                    "time_taken" to (stepOneEndMills - stepZeroEndMills).toString(),
                    "total_time_since_start" to (stepOneEndMills - loaderStartFlowTime).toString()
                )
            )
            if (stepOneEventName == "STEP_1_FAILED") {
                startupErrorCode.postValue(stepOneResults.second)
                return@launch
            }

            // Posted only when both steps succeeded; each failure path posts startupErrorCode
            // instead and returns.
            startupSuccess.postValue(true)
            // Total time from loader start to success, formatted for the event together with the
            // attempt count.
            val endTime = (System.currentTimeMillis() - loaderStartFlowTime)

            ChatEventTracker.trackEvent(
                "NEW_TICKET_WINDOW_LOADED",
                null,
                ChatDateUtils.formatDuration(endTime),
                loaderVisibleCount.toString()
            )
        }
    }

    /**
     * Starts at most one repository upload per call: it takes the head of the queue, and the next
     * item is taken only when this method runs again. isUploading stays true from the first item
     * until a call finds the queue empty.
     */
    fun processUploadQueue() {
        // An empty queue ends the run and lets a waiting ticket raise go ahead if every file is
        // done.
        if (uploadQueue.isEmpty()) {
            isUploading = false
            resumeRaiseIfUploadsDone()
            return
        }

        isUploading = true

        val item = uploadQueue.remove()

        // If user deleted file while waiting in queue, skip it
        if (cancelledFileIds.contains(item.fileId)) {
            // Removing the id keeps the set from also skipping a later re-selection of the same
            // file; each skipped item recurses straight to the next one.
            cancelledFileIds.remove(item.fileId)
            processUploadQueue()
            return
        }

        // The repository does the transfer and publishes the file in flight on uploadLiveData,
        // which removeInputFile reads to cancel it.
        repository.startUpload(item)
    }

    /**
     * Marks a file as PROCESSING_FAILED and updates the in-memory model + UI.
     * Called when video processing fails or cannot be started.
     */
    fun markFileProcessingFailed(fileId: String, inputId: String) {
        val failedStatus = UploadStatus.PROCESSING_FAILED

        // A file already removed from the selection is left alone, since the lookup finds nothing.
        getAttachmentData(inputId)?.selectedFiles
            ?.find { it.fileId == fileId }
            ?.let { file ->
                file.status = failedStatus
                refreshFilesStatusInUi(inputId)
            }
    }

    /**
     * Sends every answered field in one request. Returns at once unless validateAndSubmit set the
     * flag; clearing the flag before launching means a second caller, such as
     * resumeRaiseIfUploadsDone, cannot send the ticket twice.
     */
    fun raiseTicket() {
        if (!isRaiseTicketPending) return

        isRaiseTicketPending = false
        // Observers see loading before the IO work starts.
        raiseTicketResult.postValue(ChatCoreBaseResponse.loading())

        ChatSdkBridge.getViewModelScope(this@NewTicketActivityVM).launch(
            Dispatchers.IO + RaiseTicketExceptionHandler()
        ) {

            val formResponses = ArrayList<FormResponse>()

            repository.ticketForms?.forEach { group ->

                group.inputFields?.forEach { field ->
                    val fieldId = field.id ?: return@forEach
                    // Fields without an id are skipped by the return above; each content type
                    // below maps to its own response type, and any other type gives no response.
                    val content = field.content

                    val responseData = when (content) {
                        is ChatInputTextData -> TextResponse(content.editTextValue.toString())

                        is ChatInputDateRangePickerData -> {
                            // A date range with nothing picked is left out of the request.
                            val pair = content.selectedPair ?: return@forEach
                            // Millis are formatted in the device time zone with English digits: 0
                            // ms in a UTC zone gives 1970-01-01.
                            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                            val start = sdf.format(Date(pair.first))
                            val end = sdf.format(Date(pair.second))
                            DateRangeResponse(startDate = start, endDate = end)
                        }

                        is ChatInputAttachmentData -> {
                            // Only files that carry uploadedData are included; a selected file
                            // that never finished uploading is left out, and a field with no such
                            // files still sends an empty list.
                            ArrayList<AttachmentFiles>().apply {
                                content.selectedFiles?.forEach { data ->
                                    data.uploadedData?.let { uploadedData ->
                                        add(
                                            AttachmentFiles(
                                                key = uploadedData.key,
                                                value = uploadedData.uploadedParts,
                                                uploadId = uploadedData.uploadId,
                                                type = uploadedData.contentType,
                                                metadata = data.metadata
                                            )
                                        )
                                    }
                                }
                            }.let { attachmentResponse ->
                                AttachmentResponse(attachmentResponse = attachmentResponse)
                            }
                        }

                        else -> null
                    }
                    if (responseData != null) {
                        formResponses.add(
                            FormResponse(
                                questionId = fieldId,
                                response = responseData
                            )
                        )
                    }
                }
            }

            // The repository response, success or error, is posted as it is; exceptions go to
            // RaiseTicketExceptionHandler instead.
            val response = repository.callRaiseTicket(formResponses)
            raiseTicketResult.postValue(response)
        }
    }

    /**
     * Rebuilds the UI view of an input's files on the main thread and sets localFilesByInput
     * directly; an unknown input gives an empty list.
     */
    fun refreshFilesStatusInUi(inputId: String) {
        ChatSdkBridge.getViewModelScope(this@NewTicketActivityVM)
            .launch(Dispatchers.Main + RefreshFilesExceptionHandler()) {
                val filesMap = getAttachmentData(inputId)
                    ?.selectedFiles
                    ?.map { localFiles ->
                        val status = when (localFiles.status) {
                            // A completed upload shows no status.
                            UploadStatus.COMPLETED -> null
                            // Both failure kinds show as waiting to be uploaded, which
                            // validateAndSubmit retries; every other status shows as uploading.
                            UploadStatus.FAILED, UploadStatus.PROCESSING_FAILED -> MediaUploadStatus.TO_BE_UPLOADED
                            else -> MediaUploadStatus.UPLOADING
                        }
                        LocalMediaFile(
                            fileId = localFiles.fileId,
                            uriString = localFiles.uriString,
                            uploadStatus = status
                        )
                    } ?: emptyList()

                localFilesByInput.value = inputId to filesMap
            }
    }

    /**
     * Stops any work on the file before dropping it from the selection, then refreshes the list
     * and marks the input touched.
     */
    fun removeInputFile(inputId: String, fileId: String) {
        // The map is read under the lock and the cancel runs outside it; a file with no running
        // transcoder gets nothing.
        synchronized(transformersByFileId) { transformersByFileId[fileId] }?.cancel(fileId)

        val currentUpload = repository.uploadLiveData.value
        // If the file is the one the repository is uploading now, that job is cancelled; otherwise
        // its id is recorded so processUploadQueue skips it if it is still queued.
        if (currentUpload?.first == inputId && currentUpload.second.fileId == fileId) {
            repository.uploadJob?.cancel()
        } else {
            cancelledFileIds.add(fileId)
        }

        // Replaces the list with a filtered copy; the other files keep their order.
        getAttachmentData(inputId)?.let { attachment -> attachment.selectedFiles = attachment.selectedFiles?.filterNot { it.fileId == fileId } }
        refreshFilesStatusInUi(inputId)
        touchInput(inputId)
    }

    // Mark as touched and update ID so the UI triggers an update
    fun touchInput(inputId: String) {
        // touched is set before the id changes, so observers that react to the id already see it.
        findInputField(inputId)?.touched = true
        updatedInputId.value = inputId
    }

    /**
     * Marks every input touched and checks the required ones; if all are valid, it either retries
     * failed uploads first or raises the ticket at once.
     */
    fun validateAndSubmit() {
        // Mark all inputs touched and check required inputs for validity
        var isValid = true
        repository.ticketForms?.forEach {
            it.inputFields?.forEach { inputField ->
                inputField.touched = true
                inputField.id?.let { inputId -> updatedInputId.value = inputId }
                // Content that is not ChatInputFieldData, and inputs whose isOptional is null or
                // true, never make the form invalid.
                val content = inputField.content as? ChatInputFieldData
                if (inputField.isOptional == false && content?.isValid() == false) isValid = false
            }
        }
        // An invalid form only shows its errors; nothing is uploaded or sent.
        if (isValid) {
            isRaiseTicketPending = true
            // pair.first is the list of files still pending and pair.second the total count, as
            // buildUploadProgress expects.
            val pair = TicketFormMediaExtractor.extractPendingFiles(repository.ticketForms)
            if (pair.first.isNotEmpty()) {
                val progressData = buildUploadProgress(pair)
                // Forced to false so the progress starts as running even when nothing is uploading
                // yet, which buildUploadProgress alone would report as failed.
                progressData.isFailed = false
                uploadProgress.value = progressData

                repository.ticketForms?.forEach { ticketForm ->
                    ticketForm.inputFields?.forEach { input ->
                        (input.content as? ChatInputAttachmentData)?.selectedFiles?.let { files ->
                            val uploadFiles = files.filter {
                                // Only failed files are sent again; files still uploading or
                                // transcoding are left to finish, and resumeRaiseIfUploadsDone
                                // raises the ticket afterwards.
                                it.status == UploadStatus.FAILED || it.status == UploadStatus.PROCESSING_FAILED
                            }
                            input.id?.let { it1 -> uploadFiles(it1, uploadFiles) }
                        }
                    }
                }
            } else {
                // With no pending files the ticket is raised right away.
                raiseTicket()
            }
        }
    }

    /**
     * While the user is waiting on the uploads (isUploadWaiting == true),
     * re-counts the pending files, updates the progress and raises the ticket
     * once no files are pending.
     */
    fun resumeRaiseIfUploadsDone() {
        // Nothing happens unless the user is waiting on the upload progress.
        if (!isUploadWaiting) return
        val pair = TicketFormMediaExtractor.extractPendingFiles(repository.ticketForms)
        uploadProgress.value = buildUploadProgress(pair)
        // Example: 0 pending of 3 sets progress to 3 of 3 and raises; raiseTicket itself ignores
        // the call unless a submit set its flag.
        if (pair.first.isEmpty()) raiseTicket()
    }

    /**
     * Prepares each file by type on the IO dispatcher and queues it for upload, switching to the
     * main thread for queue changes. A file whose MIME type cannot be found is skipped without any
     * status change.
     */
    fun uploadFiles(inputId: String, selectedFiles: List<MediaFileUploadData>) {
        ChatSdkBridge.getViewModelScope(this@NewTicketActivityVM)
            .launch(Dispatchers.IO + UploadFilesExceptionHandler()) {
                // Files are handled one after another inside one coroutine, so a slow step for one
                // file delays the next.
                selectedFiles.forEach { selectedFile ->
                    val uri = Uri.parse(selectedFile.uriString)
                    val mimeType = FileUtils.getMimeType(ChatSdkUtils.getAppContext(), uri) ?: return@forEach

                    when {
                        mimeType.startsWith("image") -> {
                            // Image metadata may already be processed and compressed
                            // If not processed then process the image and then proceed with upload
                            if (selectedFile.metadata == null) {
                                // Processing may return null; the file then has no output path and
                                // is not queued below.
                                val mediaMetaData =
                                    ChatUtils.processImageForUpload(selectedFile.uriString)

                                selectedFile.metadata = mediaMetaData?.toChatMetadata()
                            }

                            // From here on the file points at the compressed output.
                            selectedFile.metadata?.outputImagePath?.let { compressedPath ->
                                selectedFile.uriString = compressedPath
                            }

                            refreshFilesStatusInUi(inputId)

                            val displayName = selectedFile.metadata?.displayName
                            val imagePath = selectedFile.metadata?.outputImagePath

                            // Without a display name or output path the image is not queued and
                            // keeps its status.
                            if (displayName != null && imagePath != null) {
                                val uploadFileName = ChatUtils.generateFileName(displayName)

                                // The queue and isUploading are changed only on Main in this
                                // class, so the switch comes before adding.
                                withContext(Dispatchers.Main) {
                                    uploadQueue.add(
                                        UploadMediaQueueData(
                                            inputId,
                                            selectedFile.fileId,
                                            imagePath,
                                            SupportedContentTypes.IMAGE.value,
                                            uploadFileName
                                        )
                                    )
                                    if (!isUploading) processUploadQueue()
                                }
                            }
                        }

                        mimeType.startsWith("video") -> {
                            // Video metadata used for compression
                            val durationMs = FileUtils.getMediaDuration(
                                ChatSdkUtils.getAppContext(), uri
                            )
                            // Metadata for compression is built from the source uri and its
                            // duration; the retry branch below uses the metadata stored earlier
                            // instead.
                            val metadata = ChatUtils.getMediaMetaDataForUri(selectedFile.uriString, durationMs)
                            // FAILED means only the upload failed after processing;
                            // PROCESSING_FAILED and new files go through compression again. A
                            // FAILED file without stored metadata is not queued.
                            if (selectedFile.status == UploadStatus.FAILED) {
                                // Retry path: skip compression, enqueue with existing metadata
                                selectedFile.metadata?.let { existing ->
                                    withContext(Dispatchers.Main) {
                                        enqueueVideoUpload(existing, selectedFile.fileId, inputId)
                                    }
                                }
                            } else {
                                 metadata?.let {
                                    ChatEventTracker.trackEvent(
                                        "VIDEO_PROCESSING_STARTED",
                                        null,
                                        ChatJsonUtils.toJson(it)
                                    )

                                    // The copy is created in app files under the source display
                                    // name, or an empty name when it is missing; a null file marks
                                    // processing as failed.
                                    val fileName = it.display_name ?: ""
                                    val copyFile = ChatUtils.createFileInFilesDir(fileName)

                                    if (copyFile != null) {
                                        // Transcoding reports through callbacks tied to this file
                                        // id; success, cancel and error each clear the transcoder
                                        // entry.
                                        VideoCompressor.compressVideo(it, copyFile, selectedFile.fileId, object : VideoCompressor.TranscodeCallback {
                                            override fun onSuccess(newMetaData: MediaMetaData) {
                                                ChatEventTracker.trackEvent(
                                                    "VIDEO_PROCESSING_DONE",
                                                    null,
                                                    ChatJsonUtils.toJson(newMetaData)
                                                )

                                                // The stored file is updated and the video queued on
                                                // Main, like the other queue writes.
                                                ChatSdkBridge.getViewModelScope(this@NewTicketActivityVM).launch(
                                                    Dispatchers.Main + VideoCompressionExceptionHandler()
                                                ) {
                                                    val metadata = newMetaData.toChatMetadata()
                                                    getAttachmentData(inputId)?.selectedFiles?.find {
                                                        it.fileId == selectedFile.fileId
                                                    }?.let { file ->
                                                        file.metadata = metadata
                                                        // The transcoded file's path replaces the uri, so
                                                        // the list and later retries use it.
                                                        metadata.imagePath?.let { imagePath ->
                                                            file.uriString = imagePath
                                                        }
                                                    }

                                                    refreshFilesStatusInUi(inputId)
                                                    enqueueVideoUpload(metadata, selectedFile.fileId, inputId)
                                                }
                                                // This transcode is dropped straight after launching
                                                // the Main update; buildUploadProgress treats
                                                // transcoding as active while others remain. The
                                                // enqueue happens afterwards, on Main.
                                                trackTranscodeEnded(selectedFile.fileId)
                                            }

                                            override fun onTranscoderStarted(transcoder: MediaTransformer) {
                                                // Each transcoder is held by file id.
                                                // removeInputFile cancels through it by file id, and
                                                // buildUploadProgress treats a non-null value as
                                                // work in progress.
                                                trackTranscodeStarted(selectedFile.fileId, transcoder)
                                            }

                                            // A cancel, such as one from removeInputFile, only
                                            // clears tracking; the file's status is not changed
                                            // here.
                                            override fun onCancel() {
                                                ChatEventTracker.trackEvent("VIDEO_PROCESSING_CANCELED")
                                                trackTranscodeEnded(selectedFile.fileId)
                                            }

                                            // The error is tracked with its stack trace as text
                                            // before the file is marked failed.
                                            override fun onError(e: Throwable?) {
                                                ChatEventTracker.trackEvent(
                                                    "VIDEO_PROCESSING_FAILED",
                                                    null,
                                                    e?.stackTraceToString()
                                                )
                                                // The file then shows as waiting to be uploaded, so
                                                // a later submit sends it through compression again.
                                                markFileProcessingFailed(selectedFile.fileId, inputId)
                                                trackTranscodeEnded(selectedFile.fileId)
                                            }
                                        })
                                    } else {
                                        markFileProcessingFailed(selectedFile.fileId, inputId)
                                    }
                                } ?: run {
                                     // No metadata could be read for the video, so it is marked as
                                     // failed in processing.
                                     markFileProcessingFailed(selectedFile.fileId, inputId)
                                }
                            }
                        }

                        else -> {
                            // Other files such as documents
                            if (selectedFile.metadata == null) {
                                // Documents take their metadata from the content resolver; a query
                                // error is logged and leaves the metadata null, so the file is not
                                // queued.
                                val context = ChatSdk.getContext()
                                val metaDataResponse = try {
                                    val fileUri = Uri.parse(selectedFile.uriString)
                                    ChatUtils.queryMediaMetaData(context.contentResolver, fileUri)
                                } catch (e: Exception) {
                                    ChatEventTracker.TRACKER.logException(e, true)
                                    null
                                }
                                selectedFile.metadata = metaDataResponse?.toChatMetadata()
                            }

                            val displayName = selectedFile.metadata?.displayName
                            // Documents are queued from imagePath rather than an output path, and
                            // their own MIME type is sent as the content type.
                            val imagePath = selectedFile.metadata?.imagePath

                            if (displayName != null && imagePath != null) {
                                val uploadFileName = ChatUtils.generateFileName(displayName)
                                withContext(Dispatchers.Main) {
                                    uploadQueue.add(
                                        UploadMediaQueueData(
                                            inputId,
                                            selectedFile.fileId,
                                            imagePath, mimeType,
                                            uploadFileName
                                        )
                                    )
                                    if (!isUploading) processUploadQueue()
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Removing the forever observer first stops repository updates from reaching a cleared
     * ViewModel; then the repository's own scope is cancelled.
     */
    override fun onCleared() {
        repository.uploadLiveData.removeObserver(repoObserver)
        repository.cancelScope()
        super.onCleared()
    }

    /**
     * Copies the UI kit metadata field by field into the network metadata type used in upload and
     * ticket requests.
     */
    private fun MediaMetaData.toChatMetadata() = ChatCoreMediaMetadata(
        size = this.size,
        imagePath = this.image_path,
        outputImagePath = this.output_image_path,
        createdAt = this.created_at,
        modifiedAt = this.modified_at,
        latitude = this.latitude,
        longitude = this.longitude,
        height = this.height,
        width = this.width,
        displayName = this.display_name,
        duration = this.duration,
        source = this.source
    )

    /**
     * Builds the ViewModel with the given repository whatever class is requested, so it must only
     * be used for NewTicketActivityVM.
     */
    class ViewModelFactory(private val repository: NewTicketActivityRepo) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return NewTicketActivityVM(repository) as T
        }
    }

    /**
     * Each handler below reports an uncaught coroutine exception with its own tag, so failures can
     * be told apart by flow; the exception is not rethrown.
     */
    class VideoCompressionExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ChatErrorHelper.trackTopLevelCoroutineException(extra = "new_ticket_on_video_compression_success", throwable = exception)
        }
    }

    class RefreshFilesExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ChatErrorHelper.trackTopLevelCoroutineException(extra = "new_ticket_file_status_in_ui", throwable = exception)
        }
    }

    class UploadFilesExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ChatErrorHelper.trackTopLevelCoroutineException(extra = "new_ticket_file_upload", throwable = exception)
        }
    }

    class InitialStartupExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ChatErrorHelper.trackTopLevelCoroutineException(extra = "new_ticket_initial_startup_flow", throwable = exception)
        }
    }

    class RaiseTicketExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // An empty prefix gives the bare endpoint; otherwise the prefix is joined with a
            // slash, e.g. prefix v2 gives v2/user/users/raiseTicket.
            val pathPrefix = ChatPathResolver.pathPrefix
            ChatErrorHelper.trackTopLevelCoroutineException(
                endpoint = if (pathPrefix != "") {
                    arrayOf(pathPrefix, "user/users/raiseTicket").joinToString("/")
                } else {
                    "user/users/raiseTicket"
                },
                extra = "type_raise_new_ticket",
                throwable = exception
            )
        }
    }
}
