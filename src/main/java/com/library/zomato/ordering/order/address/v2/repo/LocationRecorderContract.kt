/*
 * Declares a voice-assisted address form: one part drives an audio recorder and player, another
 * keeps address tags and typed fields, and a third uploads the recording together with the form.
 * State flows out to callers as LiveData properties, while formData and tagList are exposed as
 * mutable collections that both the implementation and any holder of the reference can change. The
 * upload outcome comes back through uploadResult, a SingleEventLiveData of a nullable
 * ActionItemData.
 */
package com.library.zomato.ordering.order.address.v2.repo

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.LoadState
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface LocationRecorderContract {
    val isRecording: Boolean
    fun setTagSelected(tag: AddressTag?, isSelected: Boolean)
    val errorLiveData: LiveData<String>
    val itemsLiveData: LiveData<UniversalRvData>
    val addressResult: AddressResultModel
    /**
     * Both the LiveData and its value are nullable, so a missing stream and a null state are
     * separate cases.
     */
    val recordingState: LiveData<Int?>?
    val promptLiveData: LiveData<String?>
    fun clearRecording()
    fun submitForm(map: HashMap<String, Any?>?, isAudio: Boolean)
    fun setTagText(tag: AddressTag?, s: String?)
    val uploadResult: SingleEventLiveData<ActionItemData?>
    val selectedTagId: String?
    fun setAudioPath(path: String?, isAudio: Boolean)
    fun onRetry()
    val durationLiveData: MutableLiveData<Int>
    val formData: HashMap<String, Any?>
    /**
     * Accepts a null id, so callers should check the returned Int before using it as a position.
     */
    fun indexOfTag(tagId: String?): Int
    /**
     * Holds one mutable Boolean LiveData per entry; because it is an ArrayList, its size and order
     * can change under any holder of the reference.
     */
    val tagList: ArrayList<MutableLiveData<Boolean>>
    val configLiveData: LiveData<LocationSearchActivityStarterConfig>
    val isRecordingAllowed: Boolean
    fun stopPlayback()
    fun saveRecording(sessionId: String, requestId: String, forceReUpload: Boolean)
    val starterConfig: LocationSearchActivityStarterConfig
    val rvDataLiveData: LiveData<List<UniversalRvData>>
    val recordedFileLD: LiveData<String?>
    val recordingTime: LiveData<String?>
    val searchLiveData: MutableLiveData<Boolean>
    val loadStateLiveData: LiveData<LoadState>
    val transcriptLiveData: LiveData<String?>
    val buttonLiveData: LiveData<ButtonData>
    fun updateAddress(identifier: String?, text: String?)
    fun resetRecorder()
    fun setCurrentLocation(location: Location)
    fun startRecording()
    fun stopRecording()
    val addressTags: LiveData<List<AddressTag>>
    val focusLiveData: LiveData<String>
    val statusLiveData: LiveData<Int>
    /**
     * The only var in the contract, so callers may write as well as read the button's enabled
     * state.
     */
    var buttonEnabled: Boolean
    fun setRecordingActive(active: Boolean)
    fun setTagName(text: String?)
    fun resetState()
    fun clearInputs()
    val hasRecording: Boolean
    fun setPlaying(fromStart: Boolean)
}
