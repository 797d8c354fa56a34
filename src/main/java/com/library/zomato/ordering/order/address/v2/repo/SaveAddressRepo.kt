/*
 * Runs the save-address form. A device position is sent to the location service, and the returned
 * location's address template becomes the list rows, the field values in formData and the save
 * state in searchLiveData. Field edits, tag picks and recording changes all end in
 * refreshSaveEnabled, which recomputes that state. An audio note is recorded to a file with
 * MediaRecorder, timed on the main handler and played back with MediaPlayer. On submit the note is
 * uploaded first if it has no uploaded URL yet. The form values are then written back into the
 * template and sent to AddressAndBookmarkManager, whose result arrives in onOrderActionResult.
 */
package com.library.zomato.ordering.order.address.v2.repo

import android.location.Location
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.api.AddressEndpointConfig
import com.library.zomato.ordering.api.OrderEventListener
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.location.model.FieldTemplate
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.tracking.LocationTrackingListener
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.AddressField
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagField
import com.library.zomato.ordering.order.address.v2.network.AddressResponseWithError
import com.library.zomato.ordering.order.address.v2.network.LocationNetworkServiceImpl
import com.library.zomato.ordering.utils.LocationAnalytics
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.repository.CrystalService
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.SaveAudioInstructionResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Response

/**
 * Repository of the save-address screen. The form comes from the address template of the location
 * fetched for the device position; the recorded audio note is uploaded before the address is
 * saved, and the save result comes back through AddressAndBookmarkManager's listeners (2403).
 */
class SaveAddressRepo(
    override val starterConfig: LocationSearchActivityStarterConfig,
    private val tracker: LocationTrackingListener?,
    private val isLocationPermissionGranted: Boolean,
    basePath: String?
) : LocationRecorderContract, OrderEventListener {

    companion object {
        private const val UPLOAD_AUDIO_URL = "upload_audio"
        private const val MEDIATYPE_AUDIO = "audio"
        private const val MULTIPART_AUDIO_KEY = "audio_file"
        private const val MAX_RECORDING_SECONDS = 60
        /**
         * These are the values of recordingState: idle with no file, recording in progress, and a
         * finished recording on disk.
         */
        private const val STATE_IDLE = 0
        private const val STATE_RECORDING = 1
        private const val STATE_RECORDED = 2
        /**
         * Request type of the save call. onOrderActionResult ignores results of any other type.
         */
        private const val REQUEST_SAVE_ADDRESS = 2403
    }

    private val networkService = LocationNetworkServiceImpl()
    private val audioApi = RetrofitHelper.createRetrofitService(CrystalService::class.java, "Zomato")
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Every recording goes to this one file, so each new recording overwrites the last. A null
     * basePath leaves the path as /address_audio.aac.
     */
    private val audioFile = File((basePath ?: "") + "/address_audio.aac")

    private var zomatoLocation: ZomatoLocation? = null
    private var selectedFieldTemplate: FieldTemplate? = null
    private var currentLocation: Location? = null
    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    /**
     * Seconds counted by timerRunnable for the current recording. It is reset to 0 when a
     * recording starts.
     */
    private var recordedSeconds = 0
    /**
     * URL returned by the audio upload. While it is set, submitForm skips the upload, and
     * clearRecording resets it so that a new note gets uploaded.
     */
    private var uploadedAudioUrl: String? = null
    /**
     * Set by setRecordingActive and used as one of the conditions for enabling save.
     */
    private var isFormValid = true
    /**
     * The single chosen address tag, shared with the tag row. Null means no tag is picked.
     */
    private val selectedTag = MutableLiveData<AddressTag>()
    private val tagsEnabled = MutableLiveData(true)
    private val tagsInvalid = MutableLiveData(false)
    private val hideTagHeader = MutableLiveData(false)

    override val errorLiveData = MutableLiveData<String>()
    override val itemsLiveData = MutableLiveData<UniversalRvData>()
    override var addressResult: AddressResultModel = AddressResultModel()
    override val recordingState = MutableLiveData<Int?>(STATE_IDLE)
    override val promptLiveData = MutableLiveData<String?>()
    override val uploadResult = SingleEventLiveData<ActionItemData?>()
    override val durationLiveData = MutableLiveData<Int>(0)
    /**
     * Field values keyed by field id. refreshSaveEnabled reads them, and saveAddress copies them
     * back into the template before sending.
     */
    override val formData: HashMap<String, Any?> = hashMapOf()
    /**
     * One focus LiveData per text field, in the order the fields appear in the template. The list
     * is rebuilt each time a location is fetched.
     */
    override val tagList: ArrayList<MutableLiveData<Boolean>> = arrayListOf()
    override val configLiveData = MutableLiveData<LocationSearchActivityStarterConfig>()
    override val rvDataLiveData = MutableLiveData<List<UniversalRvData>>()
    override val recordedFileLD = MutableLiveData<String?>()
    override val recordingTime = MutableLiveData<String?>()
    /**
     * Carries whether the save button is enabled, as computed by refreshSaveEnabled.
     */
    override val searchLiveData = MutableLiveData<Boolean>(false)
    override val loadStateLiveData = MutableLiveData<LoadState>()
    override val transcriptLiveData = MutableLiveData<String?>()
    override val buttonLiveData = MutableLiveData<ButtonData>()
    override val addressTags = MutableLiveData<List<AddressTag>>()
    override val focusLiveData = MutableLiveData<String>()
    override val statusLiveData = MutableLiveData<Int>(View.GONE)

    override val isRecording: Boolean
        get() = recordingState.value == STATE_RECORDING

    /**
     * Both the recorded state and the file on disk are required, so a missing file counts as no
     * recording.
     */
    override val hasRecording: Boolean
        get() = recordingState.value == STATE_RECORDED && audioFile.exists()

    override val selectedTagId: String?
        get() = selectedTag.value?.identifier

    override val isRecordingAllowed: Boolean
        get() = zomatoLocation?.addressTemplate?.locationAudioData != null

    /**
     * Changing this flag recomputes the save state at once.
     */
    override var buttonEnabled: Boolean = true
        set(value) {
            field = value
            refreshSaveEnabled()
        }

    /**
     * Ticks once a second on the main looper: it shows the elapsed time first, then counts up. A
     * recording starting at 0 shows 00:00 through 00:59. On the tick where the count reaches 60,
     * it stops the recording instead, so a note lasts about a minute.
     */
    private val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            if (recordedSeconds >= MAX_RECORDING_SECONDS) {
                stopRecording()
                return
            }
            // Shows minutes and seconds as two digits each; for example, 59 seconds gives 00:59.
            recordingTime.value = String.format("%02d:%02d", recordedSeconds / 60, recordedSeconds % 60)
            durationLiveData.value = recordedSeconds
            recordedSeconds += 1
            handler.postDelayed(this, 1000)
        }
    }

    // Location fetch

    override fun setCurrentLocation(location: Location) {
        currentLocation = location
        // The fetch indicator stays visible until either callback hides it.
        statusLiveData.value = View.VISIBLE
        // A missing resId is sent as 0, and the float accuracy is truncated, so 12.9 metres is
        // sent as 12.
        networkService.fetchLocation(
            latLng = ZLatLng(location.latitude, location.longitude),
            resId = starterConfig.resId ?: 0,
            horizontalAccuracy = location.accuracy.toInt(),
            isAddressFlow = true,
            source = starterConfig.source?.source,
            postbackParams = starterConfig.postbackParams,
            isNuAddressScreen = true,
            callback = object : ResponseCallback<AddressResponseWithError> {
                override fun onSuccess(response: AddressResponseWithError) {
                    statusLiveData.value = View.GONE
                    val fetched = response.locationResponse?.location
                    // A call marked successful but carrying no location is treated as an error.
                    // The message falls back to the response's own message, then to an empty
                    // string.
                    if (response.isSuccess && fetched != null) {
                        onLocationFetched(fetched)
                    } else {
                        errorLiveData.value = response.errorMessage ?: response.locationResponse?.message ?: ""
                    }
                }

                override fun onFailure(throwable: Throwable?) {
                    statusLiveData.value = View.GONE
                    errorLiveData.value = throwable?.message ?: ""
                }
            }
        )
    }

    private fun onLocationFetched(location: ZomatoLocation) {
        zomatoLocation = location
        transcriptLiveData.value = location.displayTitle ?: location.entityTitle ?: ""
        promptLiveData.value = location.displaySubtitle ?: location.entitySubtitle ?: ""
        val template = location.addressTemplate
        template?.primaryButton?.let { buttonLiveData.value = it }
        // Uses the field template whose id matches selectedTemplateId, otherwise the first one.
        // With no templates, the form has no field rows.
        selectedFieldTemplate = template?.fieldTemplates?.firstOrNull { it.id == template?.selectedTemplateId }
            ?: template?.fieldTemplates?.firstOrNull()

        // Row order is fixed: pin info, search snippet, one row per field, then the audio row and
        // the contact-details row, each added only when present.
        val rows = ArrayList<UniversalRvData>()
        template?.pinLocationInfo?.let { rows.add(it) }
        template?.searchSnippet?.let { rows.add(it) }
        tagList.clear()
        selectedFieldTemplate?.fields?.forEach { field ->
            val id = field.id ?: return@forEach
            field.textfield?.let { text ->
                val value = text.value?.text ?: ""
                // Seeds formData with the server's prefilled text, or an empty string, so an empty
                // required field starts out unsatisfied.
                formData[id] = value
                val focus = MutableLiveData(false)
                tagList.add(focus)
                rows.add(
                    AddressField(
                        value, identifier = id, errorMessage = text.errorText?.text,
                        hint = text.placeholder?.text ?: "", optional = text.isOptional ?: true,
                        isFocused = focus
                    )
                )
            }
            field.locationTag?.let { locationTag ->
                val tags = locationTag.options?.map { AddressTag(it.tagText?.text ?: "", identifier = id) } ?: emptyList()
                addressTags.value = tags
                // The first option the server marks as selected is picked before the tag row is
                // built, so the row starts with that tag chosen.
                locationTag.options?.indexOfFirst { it.isSelected == true }?.takeIf { it >= 0 }?.let {
                    setTagSelected(tags[it], true)
                }
                rows.add(
                    AddressTagField(
                        tags, selectedTag, tagsEnabled, tagsInvalid, selectedTag.value?.value ?: "", hideTagHeader,
                        title = locationTag.title?.text ?: "", isOptional = locationTag.isOptional ?: true,
                        identifier = id, errorMessage = locationTag.errorText?.text
                    )
                )
            }
        }
        template?.locationAudioData?.let { rows.add(it) }
        template?.ofseContactDetails?.let { rows.add(it) }
        rvDataLiveData.value = rows
        // Save is recomputed once the new template and formData are in place.
        refreshSaveEnabled()
    }

    // Form

    private fun refreshSaveEnabled() {
        // Save is enabled only when a location is loaded, every required field is filled,
        // isFormValid holds and buttonEnabled is true. Fields without an id always pass.
        val fields = selectedFieldTemplate?.fields ?: emptyList()
        val requiredFilled = fields.all { field ->
            val id = field.id ?: return@all true
            when {
                // A text field whose isOptional is null counts as required here and needs a
                // non-blank string. For example, a value of three spaces keeps save off.
                field.textfield != null && field.textfield.isOptional != true ->
                    (formData[id] as? String)?.isNotBlank() == true
                // A required tag field is satisfied by any selected tag.
                field.locationTag != null && field.locationTag?.isOptional != true -> selectedTag.value != null
                else -> true
            }
        }
        searchLiveData.value = zomatoLocation != null && requiredFilled && isFormValid && buttonEnabled
    }

    override fun updateAddress(identifier: String?, text: String?) {
        // Null identifiers are ignored. A null text is stored as null and fails a required field's
        // check.
        identifier ?: return
        formData[identifier] = text
        refreshSaveEnabled()
    }

    override fun saveRecording(sessionId: String, requestId: String, forceReUpload: Boolean) {
        // The request id is stored in formData under the session id as its key. With
        // forceReUpload, that key is also pushed to focusLiveData.
        formData[sessionId] = requestId
        if (forceReUpload) {
            focusLiveData.value = sessionId
        }
        refreshSaveEnabled()
    }

    override fun indexOfTag(tagId: String?): Int {
        // Finds the row with a matching id across the three field row kinds. Returns -1 when there
        // are no rows yet or none matches.
        return rvDataLiveData.value?.indexOfFirst {
            (it is AddressField && it.identifier == tagId) ||
                (it is AddressTagField && it.identifier == tagId) ||
                (it is FormFieldDataType2 && it.id == tagId)
        } ?: -1
    }

    override fun setTagSelected(tag: AddressTag?, isSelected: Boolean) {
        tag ?: return
        // Selecting a tag replaces any earlier choice. Deselecting only clears the choice when the
        // tag is the selected one, so deselecting another tag leaves the choice and formData
        // unchanged.
        if (isSelected) {
            selectedTag.value = tag
            formData[tag.identifier] = tag.value
        } else if (selectedTag.value == tag) {
            selectedTag.value = null
            formData.remove(tag.identifier)
        }
        // Any change clears the tag row's invalid marker.
        tagsInvalid.value = false
        refreshSaveEnabled()
    }

    override fun setTagText(tag: AddressTag?, s: String?) {
        tag ?: return
        tag.value = s ?: ""
        // Text typed into an unselected tag is kept on the tag, but it reaches formData only while
        // that tag is selected.
        if (selectedTag.value == tag) {
            formData[tag.identifier] = tag.value
        }
        refreshSaveEnabled()
    }

    override fun setTagName(text: String?) {
        setTagText(selectedTag.value, text)
    }

    override fun setRecordingActive(active: Boolean) {
        isFormValid = active
        refreshSaveEnabled()
    }

    override fun onRetry() {
        errorLiveData.value = ""
    }

    /**
     * Logs a screen interaction: the error alert's "impression"/"click", or the recorder's
     * "record_pressed"/"record_released"/"permission" (GUESS: both callers pass an event kind).
     */
    override fun setAudioPath(path: String?, isAudio: Boolean) {
        // Builds one analytics event per call, with a fixed event name, the current location
        // session id and the path argument as its label detail.
        val event = LocationAnalytics.createBaseEvent()
        event.eventName = "SaveAddressInteraction"
        event.sessionId = LocationSession.getSessionId()
        event.labelDetail = path
        JumboLogger.logEvent(event.build())
    }

    // Recording

    override fun clearRecording() {
        // Deleting the file and the uploaded URL means the next submit saves without audio unless
        // a new note is recorded.
        if (audioFile.exists()) {
            audioFile.delete()
        }
        uploadedAudioUrl = null
        recordedFileLD.value = null
        recordingState.value = STATE_IDLE
    }

    override fun startRecording() {
        // Playback is released and the old note deleted before the recorder opens the same file.
        releasePlayer()
        clearRecording()
        recordedSeconds = 0
        val created = MediaRecorder()
        try {
            created.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(audioFile.absolutePath)
                prepare()
                start()
            }
        } catch (e: Exception) {
            // The recorder is released and the exception rethrown. recordingState stays idle and
            // recorder stays null, so a later stopRecording returns at once.
            created.release()
            throw e
        }
        recorder = created
        recordingState.value = STATE_RECORDING
        // Running the tick directly shows 00:00 right away and schedules the following ticks.
        timerRunnable.run()
    }

    override fun stopRecording() {
        // Returns when nothing is recording, so repeated calls from the timer, resetState or the
        // screen do nothing.
        val current = recorder ?: return
        // The timer is cancelled and the field cleared before stop, so no tick can call back in
        // during the stop.
        handler.removeCallbacks(timerRunnable)
        recorder = null
        try {
            current.stop()
            current.release()
            recordingState.value = STATE_RECORDED
            recordedFileLD.value = audioFile.absolutePath
        } catch (e: RuntimeException) {
            current.release()
            clearRecording()
        }
    }

    /**
     * A focus change while recording discards the recording in progress.
     */
    override fun resetState() {
        stopRecording()
        clearRecording()
    }

    override fun resetRecorder() {
        releasePlayer()
        resetState()
    }

    override fun setPlaying(fromStart: Boolean) {
        if (!hasRecording) return
        // The player is built on first play and reused afterwards. On completion it is released,
        // so the next call prepares a new one.
        val current = player ?: MediaPlayer().apply {
            setDataSource(audioFile.absolutePath)
            prepare()
            setOnCompletionListener { releasePlayer() }
        }.also { player = it }
        // Without fromStart, a paused player resumes where it stopped.
        if (fromStart) {
            current.seekTo(0)
        }
        current.start()
    }

    /**
     * Stops playback of the note, then opens the location search (the "navigate_to_map" action).
     * GUESS: the view model calls this for that action.
     */
    override fun stopPlayback() {
        releasePlayer()
        configLiveData.value = starterConfig
    }

    private fun releasePlayer() {
        player?.let {
            if (it.isPlaying) it.stop()
            it.release()
        }
        player = null
    }

    override fun clearInputs() {
        // Clears every pending post on the handler, including the timer tick, then releases the
        // recorder and player, empties formData and detaches the save listener.
        handler.removeCallbacksAndMessages(null)
        recorder?.release()
        recorder = null
        player?.release()
        player = null
        formData.clear()
        AddressAndBookmarkManager.removeListener(this)
    }

    // Save

    override fun submitForm(map: HashMap<String, Any?>?, isAudio: Boolean) {
        // Without a fetched location nothing happens, and no loading state is shown.
        val location = zomatoLocation ?: return
        // Values from the caller overwrite formData entries with the same key. The identity check
        // skips merging formData into itself.
        map?.let { if (it !== formData) formData.putAll(it) }
        loadStateLiveData.value = LoadState.LOADING
        // Uses the template's upload URL when one is given, otherwise the fixed relative path.
        val uploadUrl = location.addressTemplate?.locationAudioData?.uploadUrl ?: UPLOAD_AUDIO_URL
        // The note is uploaded only once. A successful upload sets uploadedAudioUrl, so a retried
        // submit goes straight to saveAddress.
        if (hasRecording && uploadedAudioUrl == null) {
            val body = MultipartBody.Part.createFormData(
                MULTIPART_AUDIO_KEY, audioFile.name, audioFile.asRequestBody(MEDIATYPE_AUDIO.toMediaTypeOrNull())
            )
            audioApi.uploadAudioInstruction(uploadUrl, body)
                .enqueue(object : BaseRetrofitCallback<SaveAudioInstructionResponse.Container>() {
                    override fun onFailureImpl(call: Call<SaveAudioInstructionResponse.Container>?, t: Throwable?) {
                        loadStateLiveData.value = LoadState.FAILED
                        errorLiveData.value = t?.message ?: ""
                    }

                    override fun onResponseImpl(
                        call: Call<SaveAudioInstructionResponse.Container>?,
                        response: Response<SaveAudioInstructionResponse.Container>?
                    ) {
                        val url = response?.body()?.response?.uploadUrl
                        // A response without an upload URL is handled as a failure with no
                        // throwable, so the error text is empty.
                        if (url == null) {
                            onFailureImpl(call, null)
                        } else {
                            uploadedAudioUrl = url
                            saveAddress(location)
                        }
                    }
                })
        } else {
            saveAddress(location)
        }
    }

    private fun saveAddress(location: ZomatoLocation) {
        // formData values are written back into the template fields, because the template itself
        // is serialised as the address. A tag option is marked selected only when its text equals
        // the selected tag's title.
        selectedFieldTemplate?.fields?.forEach { field ->
            val id = field.id ?: return@forEach
            field.textfield?.value = TextData(formData[id] as? String)
            field.locationTag?.options?.forEach { it.isSelected = it.tagText?.text == selectedTag.value?.title }
        }
        val gson = ZomatoNetworkHelper.getInstance()
        // Device coordinates are preferred for the initial and map-pin positions, falling back to
        // the location's entity coordinates. The address itself always uses the entity
        // coordinates.
        val latitude = currentLocation?.latitude ?: location.entityLatitude
        val longitude = currentLocation?.longitude ?: location.entityLongitude
        // The listener is registered before the call so that the result reaches
        // onOrderActionResult, which removes it again.
        AddressAndBookmarkManager.addListener(this)
        AddressAndBookmarkManager.saveAddress(
            tag = selectedTag.value?.title,
            locationId = location.locationId?.toString(),
            templatedAddress = gson.serialize(selectedFieldTemplate),
            poi = null,
            alias = selectedTag.value?.value,
            addressId = starterConfig.crystalAddressId ?: 0,
            tempAddId = null,
            addressSource = starterConfig.source?.source,
            latitude = location.entityLatitude,
            longitude = location.entityLongitude,
            place = location.place,
            changeVendors = false,
            initialLatitude = latitude.toString(),
            initialLongitude = longitude.toString(),
            addressLine = location.displayTitle,
            addressLat = location.entityLatitude.toString(),
            addressLon = location.entityLongitude.toString(),
            accuracy = currentLocation?.accuracy,
            isMapMoved = false,
            deviceGpsState = LocationController.isGpsProviderEnabled(),
            permissionGpsState = isLocationPermissionGranted,
            forceAddress = true,
            addressInputSource = "save_address_form",
            locationSourceType = starterConfig.locationFlowType,
            initialMapPinLatitude = latitude,
            initialMapPinLongitude = longitude,
            audioUrl = uploadedAudioUrl,
            endpointConfig = AddressEndpointConfig.DONT_FORCE,
            addressSaveCallback = null,
            ofseData = location.addressTemplate?.ofseContactDetails?.let { gson.serialize(formData) },
            locationContextCheckpoint = starterConfig.locationContext
        )
    }

    /**
     * The save result (2403). A success without an error message or error action becomes the
     * address result, published through LOADED; an error action is shown as an alert.
     */
    override fun onOrderActionResult(
        requestType: Int, status: Int, position: Int, data: Any?, message: String?, title: String?, success: Boolean
    ) {
        if (requestType != REQUEST_SAVE_ADDRESS) return
        // The listener is removed on the first matching result, so each save delivers one outcome.
        AddressAndBookmarkManager.removeListener(this)
        val container = (data as? GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer)?.responseContainer
        // Success needs the success flag, a response container, and neither an error message nor
        // an error action. Anything else is a failure.
        if (success && container != null && container.errorMessage == null && container.addressSaveErrorAction == null) {
            val userAddress = container.userAddress
            // The saved user address and the starter config's success action become the result the
            // screen reads once LOADED is posted.
            addressResult = AddressResultModel(
                userAddress = userAddress,
                addressUpdateSuccessActionData = starterConfig.addressUpdateSuccessAction
            )
            loadStateLiveData.value = LoadState.LOADED
        } else {
            loadStateLiveData.value = LoadState.FAILED
            // The error action is sent as a one-time event so that it is shown only once. The
            // error text falls back to an empty string.
            container?.addressSaveErrorAction?.let { uploadResult.value = it }
            errorLiveData.value = container?.errorMessage ?: ""
        }
    }

    override fun onStatusChanged(requestType: Int, status: Int, data: Any?) {}
}
