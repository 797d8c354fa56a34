/*
 * Records a spoken delivery instruction of up to 60 seconds, uploads it, and loads instruction
 * snippets for an address, publishing results through LiveData that callers observe. A fetch
 * parses the response before it emits success. The parse tags choice items with their group
 * identifier and picks up the audio upload and display URLs. Recording moves currentState from 0
 * to 1 on start and to 2 on stop, while a Handler-driven runnable publishes the elapsed time each
 * second. A successful stop publishes the local file path and posts the file as multipart. Fetch,
 * upload and reset all overwrite the shared URL fields.
 */
package com.library.zomato.ordering.instructions.data

import android.media.MediaRecorder
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.InstructionsFetchResponse
import com.zomato.crystal.repository.CrystalService
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseOneSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.SaveAudioInstructionResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Response

class InstructionRepoImpl(
    val basePath: String?
) : InstructionRepo {

    private val api = RetrofitHelper.createRetrofitService(CrystalService::class.java, "Zomato")
    private var uploadUrl: String? = null
    private var displayUrl: String?= null
    private val fetchInstructionsResponseLiveData = MutableLiveData<Resource<InstructionsFetchResponse?>>()
    private val submitInstructionResponseLiveData = MutableLiveData<Resource<SaveAudioInstructionResponse?>>()
    private val recordingTime = MutableLiveData<String>()
    /**
     * Recorder state is 0 before any recording or after a reset or failed stop, 1 while recording,
     * and 2 once a recording exists locally or the server returned a display URL.
     */
    private val currentState = MutableLiveData<Int>()
    /**
     * Emits either the local file path after a stop or the server display URL after a fetch, so
     * the player can point at either.
     */
    private val recordedFileLD = SingleEventLiveData<String?>()

    companion object {
        // Shared with InstructionServiceApi, where it is the relative path of the multipart upload
        // endpoint.
        const val UPLOAD_AUDIO_URL = "upload_audio"
        const val MEDIATYPE_AUDIO = "audio"
        const val MULTIPART_AUDIO_KEY = "audio_file"
        // A minutes or seconds value below this gets a leading zero.
        private const val DISPLAY_THRESHOLD = 10
        private const val TIME_CONVERSION_FACTOR = 60
    }

    /**
     * Any file left from an earlier instance is deleted at construction, so each recording starts
     * from an empty output file at the same path.
     */
    private val file = File(basePath.orEmptyString().plus("/address_audio.aac")).apply {
        if (exists()) {
            delete()
        }
    }

    init {
        currentState.value = 0
    }

    private var recordedTimeInSeconds = 0L
    private val timerHandler: Handler by lazy {
        Handler()
    }
    private var audioFilePath: String? = null

    /**
     * Splits a seconds count by 60 into quotient and remainder and pads each to two digits; 75
     * gives 1 and 15, shown as "01:15".
     */
    private fun getTimeString(mLeftTime: Long): String {
        val minutes: Long = (mLeftTime / TIME_CONVERSION_FACTOR)
        val hours: Long = (mLeftTime % TIME_CONVERSION_FACTOR)
        val minutesStr = if (minutes < DISPLAY_THRESHOLD) "0" + minutes else "" + minutes
        val hoursStr = if (hours < DISPLAY_THRESHOLD) "0" + hours else "" + hours
        return "" + minutesStr + ":" + hoursStr
    }

    // Ticks once per second while recording and stops the recording after 60 seconds
    private val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            // The count is published and then incremented, so the display runs from "00:00" to
            // "00:59", and the 61st tick stops instead of rescheduling.
            if (recordedTimeInSeconds == 60L) {
                stopRecording()

            } else {
                recordingTime.value= getTimeString(recordedTimeInSeconds)
                recordedTimeInSeconds += 1
                timerHandler.postDelayed(this, 1000)
            }
        }
    }

    private lateinit var audioRecorder: MediaRecorder
    /**
     * A new recorder is built for each recording, and its setters follow MediaRecorder's required
     * order: source, then format and encoder, then output file, all before prepare. The second
     * counter restarts at zero here.
     */
    private fun initMediaRecorder() {
        audioRecorder = MediaRecorder()
        audioRecorder.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.absolutePath)

        }
        recordedTimeInSeconds = 0L
    }


    /**
     * Mutates the response in place before it is emitted.
     */
    private fun parseResponse(it: InstructionsFetchResponse) {

        // Items whose config hides them are skipped; a missing config or flag counts as visible.
        it.items?.filter { it.snippetConfig?.shouldHide != true }?.forEach {
            when (val snippetData = it.snippetData) {
                is ChooseOneSnippetType1Data -> snippetData.items?.forEach{ data ->
                    data.groupIdentifer=it.snippetConfig?.identifier
                }
                is LocationAudioData -> {
                    // If several audio snippets appear, the last one's URLs win.
                    uploadUrl = snippetData.uploadUrl
                    displayUrl= snippetData.displayUrl
                    // A display URL means a recording already exists on the server, so state jumps
                    // to 2 and the player receives that URL instead of a local path.
                    if(displayUrl!=null) {
                        currentState.value = 2
                        recordedFileLD.value= displayUrl
                    }
                    else
                        currentState.value=0
                }
                else -> {

                }
            }
        }
        (it.footerData?.snippetData as? ChooseOneSnippetType1Data)?.apply {
            // Inside apply, it still refers to the response, so the footer items take the footer
            // config's identifier.
            this.items?.forEach{ data ->
                data.groupIdentifer=it.footerData?.snippetConfig?.identifier

            }
        }
    }

    override fun fetchDeliveryInstructions(tabId: String, addressId: String, source: String, deliveryInstruction: String) {
        // Loading is emitted before the request so observers can show progress.
        fetchInstructionsResponseLiveData.value = Resource.loading(null)
        api.fetchInstructions(tabId, addressId, source, deliveryInstruction,
                NetworkUtils.getLocaleParams())
            .enqueue(object : BaseRetrofitCallback<InstructionsFetchResponse.Container>() {
                override fun onFailureImpl(
                    call: Call<InstructionsFetchResponse.Container>?,
                    t: Throwable?
                ) {
                    fetchInstructionsResponseLiveData.value = Resource.error(null, null)
                }

                override fun onResponseImpl(
                    call: Call<InstructionsFetchResponse.Container>?,
                    response: Response<InstructionsFetchResponse.Container>?
                ) {
                    // Parsing runs before success is posted, so observers see tagged items and
                    // updated URLs; a missing body or inner response is reported as an error.
                    response?.body()?.response?.let {
                        parseResponse(it)
                        fetchInstructionsResponseLiveData.value = Resource.success(it)
                    } ?: onFailureImpl(call, Throwable())
                }
            })
    }

    override fun getAudioUploadUrl(): String? {
        return uploadUrl
    }
    override fun getFilePath(): String {
        return file.absolutePath
    }

    /**
     * The file is sent as a multipart part named audio_file with the "audio" media type and its
     * own file name. A successful response replaces both URLs; a missing body takes the failure
     * path, which posts an error.
     */
    override fun postAudioInstruction(file: File) {
        val uploadFile = file.asRequestBody(MEDIATYPE_AUDIO.toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData(MULTIPART_AUDIO_KEY, file.name, uploadFile)
        api.uploadAudioInstruction(UPLOAD_AUDIO_URL, body)
            .enqueue(object : BaseRetrofitCallback<SaveAudioInstructionResponse.Container>(){
                override fun onFailureImpl(
                    call: Call<SaveAudioInstructionResponse.Container>?,
                    t: Throwable?
                ) {
                    submitInstructionResponseLiveData.value= Resource.error(null, null)
                }

                override fun onResponseImpl(
                    call: Call<SaveAudioInstructionResponse.Container>?,
                    response: Response<SaveAudioInstructionResponse.Container>?
                ) {
                    response?.body()?.response?.let {
                        uploadUrl= it.uploadUrl
                        displayUrl= it.displayUrl
                    } ?: onFailureImpl(
                        call,
                        Throwable(ResourceHelper.getString(R.string.something_went_wrong_generic))
                    )
                }

            })

    }

    /**
     * Re-emits the last fetched data as a fresh success so observers redraw; nothing happens if no
     * data was fetched.
     */
    override fun recurateData() {
        fetchInstructionsResponseLiveData.value?.data?.let {
            fetchInstructionsResponseLiveData.value = Resource.success(it)
        }
    }

    /**
     * Clears both URLs and returns to state 0; the file on disk is left in place.
     */
    override fun resetRecorder() {
        uploadUrl = null
        displayUrl = null
        currentState.value = 0
    }

    override fun setAudioFile(path: String) {
        audioFilePath = path
    }

    /**
     * prepare must come before start. Running the runnable directly publishes "00:00" at once and
     * schedules the following ticks.
     */
    override fun startRecording() {
        initMediaRecorder()
        audioRecorder.prepare()
        audioRecorder.start()
        currentState.value=1
        timerRunnable.run()

    }

    override fun stopRecording() {
        // The guard makes a second stop harmless, whether it comes from the user or from the
        // 60-second timer, and it ignores stops before any recorder exists.
        if(!::audioRecorder.isInitialized ||currentState.value == 2 )
            return
        // Passing null drops every pending tick on this handler.
        timerHandler.removeCallbacksAndMessages(null)
        try {
            audioRecorder.stop()
            audioRecorder.release()
            currentState.value = 2
            recordedFileLD.value = getFilePath()
            // The upload begins only after the recorder has finished writing the file.
            postAudioInstruction(file)

        } catch (stopException: RuntimeException) {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, such
            // as a stop right after start; the recorder is still released, and state returns to 0
            // without publishing or uploading.
            audioRecorder.release()
            currentState.value = 0
        }
    }

    override fun getCurrentState(): MutableLiveData<Int> {
        return currentState
    }
    override fun getFetchInstructionsResponseLiveData(): MutableLiveData<Resource<InstructionsFetchResponse?>> {
        return fetchInstructionsResponseLiveData
    }

    override fun getRecordedFileLD(): SingleEventLiveData<String?> {
        return recordedFileLD
    }

    override fun getRecordingTime(): MutableLiveData<String> {
        return recordingTime
    }

    override fun getSubmitInstructionResponseLiveData(): MutableLiveData<Resource<SaveAudioInstructionResponse?>> {
        return submitInstructionResponseLiveData
    }

}
