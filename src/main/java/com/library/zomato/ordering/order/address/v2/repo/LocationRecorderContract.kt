package com.library.zomato.ordering.order.address.v2.repo

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.LoadState
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Contract for the audio address recorder, covering recording, playback, tag selection and form
 * submission state.
 */
interface LocationRecorderContract {
    val isRecording: Boolean
    fun setTagSelected(tag: AddressTag?, isSelected: Boolean)
    val errorLiveData: LiveData<String?>
    val itemsLiveData: LiveData<UniversalRvData?>
    val addressResult: AddressResultModel
    /**
     * Several LiveData members are nullable themselves. Observers must check the holder for null
     * as well as the value it emits.
     */
    val recordingState: LiveData<Int?>?
    val promptLiveData: LiveData<String?>
    fun clearRecording()
    fun submitForm(map: HashMap<*, *>, isAudio: Boolean)
    fun setButtonEnabled(enabled: Boolean)
    val isPlaybackPaused: Boolean
    fun setTagText(tag: AddressTag?, s: String?)
    val uploadResult: SingleEventLiveData<Void?>
    /**
     * Nullable while no tag has been selected.
     */
    val selectedTagId: String?
    fun setPlaybackPaused(paused: Boolean)
    fun setAudioPath(path: String?, isAudio: Boolean)
    fun onTagSelected(tagId: String?)
    val countLiveData: LiveData<Int?>?
    fun setRecordingAllowed(allowed: Boolean)
    fun onRetry()
    val durationLiveData: MutableLiveData<String?>
    /**
     * Both the map and its keys may be null.
     */
    val formData: HashMap<String?, Any?>?
    fun indexOfTag(tagId: String?): Int
    val titleLiveData: MutableLiveData<String?>
    val tagList: ArrayList<AddressTag?>?
    val configLiveData: LiveData<LocationSearchActivityStarterConfig?>
    val isRecordingAllowed: Boolean
    fun stopPlayback()
    /**
     * forceReUpload is passed straight through with the two ids.
     */
    fun saveRecording(sessionId: String, requestId: String, forceReUpload: Boolean)
    val starterConfig: LocationSearchActivityStarterConfig
    val rvDataLiveData: LiveData<List<UniversalRvData>?>?
    fun onComplete()
    val recordedFileLD: LiveData<String?>
    val recordingTime: LiveData<String?>
    val searchLiveData: MutableLiveData<String?>
    val loadStateLiveData: LiveData<LoadState?>?
    val transcriptLiveData: LiveData<String?>?
    val buttonLiveData: LiveData<ButtonData?>?
    fun updateAddress(lat: String?, lng: String?)
    fun resetRecorder()
    fun setCurrentLocation(location: Location)
    fun startRecording()
    fun stopRecording()
    fun onDialogPositiveButtonClick()
}
