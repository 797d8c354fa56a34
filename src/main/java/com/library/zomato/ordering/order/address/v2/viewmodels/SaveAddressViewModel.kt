/*
 * Backs the save-address screen by exposing the LocationRecorderContract repo's LiveData through
 * the AddressSearchContract getters and forwarding form, tag, search and recording callbacks to
 * the repo. Most getters return repo streams directly, but a few are built here: alertDialogLD
 * wraps upload results in Events, tagEnabled follows the load state and publishes the address
 * result once loading finishes, and formFocusData relays focus changes. onResume retries the repo,
 * logs a pending glow tap, stops the glow and then submits, stops playback or falls back to
 * handleDisabledSave, depending on saveEnabled. The init blocks clear the recording and put a
 * forever observer on tagsLiveData, which onCleared removes when it clears the repo inputs.
 */
package com.library.zomato.ordering.order.address.v2.viewmodels

import android.animation.ObjectAnimator
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.LocationSearchViewData
import com.library.zomato.ordering.order.address.v2.repo.LocationRecorderContract
import com.library.zomato.ordering.utils.LocationAnalytics
import androidx.lifecycle.map
import com.library.zomato.ordering.location.LocationController
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.commons.network.LoadState
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData

class SaveAddressViewModel(val repo: LocationRecorderContract) :
    ViewModel(), AddressSearchContract {

    /**
     * Set by the load-state source in init whenever the repo reports LOADED, carrying
     * repo.addressResult; getAddressResult exposes it.
     */
    val addressResultEvent = SingleEventLiveData<AddressResultModel>()
    override val filterInput = MutableLiveData<String?>()
    val headerText: LiveData<String?> = repo.transcriptLiveData
    val subtitleTextLD: LiveData<String?> = repo.promptLiveData
    val locationSearchEvent: SingleEventLiveData<LocationSearchActivityStarterConfig> = SingleEventLiveData()

    override fun getTitleText() = headerText
    override fun getSubtitleText() = subtitleTextLD
    override fun getSearchStarter() = locationSearchEvent

    val addressText: LiveData<String> = repo.errorLiveData
    val saveEnabled: LiveData<Boolean> = repo.searchLiveData
    val editLocationEvent: SingleEventLiveData<Void> = SingleEventLiveData()
    override fun getErrorText() = addressText
    override fun getPinVisibility() = saveEnabled
    override fun getResultEvent() = editLocationEvent

    override fun onTitleClicked() {
        // Title taps, change-button taps and search-snippet taps all emit the same
        // repo.starterConfig to open location search.
        locationSearchEvent.value = repo.starterConfig
    }

    init {
        repo.addressTags.map { it }
    }

    val tagsLiveData = repo.addressTags.map { it }.map { it }
    val rvItems: LiveData<List<UniversalRvData>> = repo.rvDataLiveData
    /**
     * The mediator relays repo focus values only while it has an active observer, as
     * MediatorLiveData sources are inactive otherwise.
     */
    private val formFocusData = MediatorLiveData<String>().apply { addSource(repo.focusLiveData) { value = it } }
    override fun getDescriptionVisibility() = formFocusData

    /**
     * Read once at construction, so later changes to repo.isRecordingAllowed are not reflected
     * here.
     */
    val showSaveButton: Boolean = repo.isRecordingAllowed
    val progressVisibility: LiveData<Int> = repo.statusLiveData

    override fun getCount() = progressVisibility
    fun isRecordingAllowed() = showSaveButton
    override fun getCloseEvent(): SingleEventLiveData<Unit?> {
        return saveAddressEvent
    }

    fun trackScreenImpression() {
        val baseEvent = LocationAnalytics.createBaseEvent()
        baseEvent.eventName = "LocationAddressScreenImpression"
        baseEvent.sessionId = LocationSession.getSessionId()
        JumboLogger.logEvent(baseEvent.build())
    }

    override fun onResume() {
        // The repo is retried before any glow or save handling, so the later checks read the state
        // as it stands after the retry.
        repo.onRetry()
        // A glow tap is logged only when setDelay recorded a nonzero time and GlowAnimations
        // judges it inactive long enough; resetting tapTimestamp to 0 makes each tap log at most
        // once.
        if (GlowAnimations.isInactiveLongEnough(tapTimestamp) && tapTimestamp != 0L) {
            tapTimestamp = 0L
            // Glow Tap
            GlowAnimations.trackGlowImpression(
                "GlowTap",
                "add_address",
                null,
                GlowAnimations.repeatCount.toString(),
                GlowAnimations.inactiveDelaySeconds.toString(),
            )
        }
        // The glow is stopped on every resume, whether or not a tap was logged.
        GlowAnimations.stopGlow(animator, "add_address")
        // With saving enabled, a navigate_to_map button action only stops playback, and any other
        // action resubmits repo.formData with false. Otherwise a non-null stored tag id is
        // restored into selectedTagIdLiveData before handleDisabledSave(true).
        if (saveEnabled.value == true) {
            if (buttonDataLD.value?.clickAction?.actionType == "navigate_to_map") {
                repo.stopPlayback()
            } else {
                repo.submitForm(repo.formData, false)
            }
        } else {
            repo.selectedTagId?.let { selectedTagIdLiveData.value = it }
            handleDisabledSave(true)
        }
    }

    val buttonDataLD: LiveData<ButtonData> = repo.buttonLiveData
    override fun getButtonData() = buttonDataLD

    val locationSearchConfig: LiveData<LocationSearchActivityStarterConfig> = repo.configLiveData

    override fun onChangeButtonClicked(buttonData: ButtonData) {
        locationSearchEvent.value = repo.starterConfig
    }

    override fun getStarterConfig() = locationSearchConfig

    val prefilledRvData: LiveData<UniversalRvData> =
        repo.itemsLiveData
    /**
     * Emitted with null by handleDisabledSave when no recording exists; it is served as the close
     * event.
     */
    val saveAddressEvent = SingleEventLiveData<Unit?>()

    override fun getItemsLiveData() = prefilledRvData

    override fun getCurrentText(): String {
        // Returns an empty string when no tag id is selected.
        return repo.selectedTagId.orEmpty()
    }

    private val resolveClickActionLD = MutableLiveData<ActionItemData>()
    override fun getResolveClickAction(): LiveData<ActionItemData> = resolveClickActionLD
    val selectedTagIdLiveData = MutableLiveData<String>()

    override fun getActionEvent(): LiveData<Event<ActionItemData>> {
        return alertDialogLD
    }

    override fun getSearchText(): MutableLiveData<String> {
        return selectedTagIdLiveData
    }

    override fun getFooterText(): LiveData<String> = addressHint

    val alertDialogLD = MediatorLiveData<Event<ActionItemData>>().apply {
        // Each non-null upload result logs an impression audio path and is wrapped in an Event for
        // one-time handling; null results are ignored.
        addSource(repo.uploadResult) {
            it?.let {
                repo.setAudioPath("impression", true)
                value = Event(it)
            }
        }
    }
    override fun getMessageStream(): SingleEventLiveData<String?>? = null

    var animator: ObjectAnimator? = null

    /**
     * Delegates to animator, so onResume and handleBackPressed act on the same instance the view
     * sets.
     */
    override var pinAnimator: ObjectAnimator?
        get() = animator
        set(q) {
            animator = q
        }

    /**
     * Clears any pending glow impression and cancels the animator, then returns false, so the
     * caller treats the back press as not consumed.
     */
    fun handleBackPressed(): Boolean {
        GlowAnimations.clearPendingImpression("add_address")
        animator?.cancel()
        return false
    }

    fun onButtonActionClicked(buttonActionData: String?) {
        handleDisabledSave(true)
    }

    override fun getListItems(): LiveData<List<UniversalRvData>> {
        return rvItems
    }

    override fun setRefreshing(isEnabled: Boolean) {
        repo.buttonEnabled = isEnabled
    }

    /**
     * 0 means no pending tap; setDelay sets it and onResume clears it after logging.
     */
    var tapTimestamp = 0L

    override fun setDelay(timestamp: Long) {
        tapTimestamp = timestamp
    }

    override fun validateInput(clickActionType: String?, isLongClicked: Boolean): Boolean {
        // Only EDIT_LOCATION and SAVE_ADDRESS return true. Edit emits editLocationEvent; save
        // submits with null form data and true. Both log a click audio path with the long-click
        // flag, and any other type, including null, returns false with no effect.
        return if (clickActionType == EDIT_LOCATION) {
            editLocationEvent.value = null
            repo.setAudioPath("click", isLongClicked)
            true
        } else if (clickActionType == SAVE_ADDRESS) {
            repo.submitForm(null, true)
            repo.setAudioPath("click", isLongClicked)
            true
        } else {
            false
        }
    }

    override fun onFormFieldType2SnippetInteracted(
        itemData: FormFieldDataType2?,
        resolvedClickAction: ActionItemData?,
    ) {
        itemData?.inputData?.let {
            // Fields merge into repo.formData and overwrite keys already present.
            repo.formData.putAll(it)
        }
        // A null itemData counts as invalid, so recording is set inactive.
        repo.setRecordingActive(itemData?.isValid == true)
        resolvedClickAction?.let {
            resolveClickActionLD.value = it
        }
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        // Writes the focus flag into the first entry of repo.tagList when getItemAt returns one;
        // nothing happens otherwise.
        getItemAt(0, repo.tagList)?.value = hasFocus
    }

    override fun onStartedAddingTag(tagItem: AddressTag, value: String) {
        repo.saveRecording(tagItem.identifier, value, true)
    }

    override fun onTextChanged2(identifier: String, text: String, oldText: String) {
        repo.updateAddress(identifier, text)
    }

    override fun onDefaultTagValueChanged(tagItem: AddressTag?, value: String) {
        repo.setTagText(tagItem, value)
    }

    fun onTagNameChanged(text: String?) {
        repo.setTagName(text)
    }

    /**
     * The recorder row's touch events (record_pressed, record_released, permission) are tracked.
     */
    override fun setFilter(filter: String) {
        repo.setAudioPath(filter, false)
    }

    override fun onEndAddingTag(tagItem: AddressTag, value: String) {
        repo.saveRecording(tagItem.identifier, value, false)
    }

    override fun onStartedAddingTag2(identifier: String, text: String) {
        // A start while recording only resets the repo state, leaving selectedPosition and the
        // recording unchanged.
        if (repo.isRecording) {
            repo.resetState()
            return
        }
        // The index comes from repo.indexOfTag, so the selected position follows the repo's tag
        // order.
        selectedPosition.value = repo.indexOfTag(identifier)
        repo.saveRecording(identifier, text, true)
    }

    override fun onEndAddingTag2(identifier: String, text: String) {
        repo.saveRecording(identifier, text, false)
    }

    override fun showRecordedAudio(data: LocationAudioData) {}
    override fun onTagChanged(tag: AddressTag, isSelected: Boolean) {
        repo.setTagSelected(tag, isSelected)
    }

    override fun onTagClickedWhileDisabled() {
        handleDisabledSave(false)
    }

    override fun onTagClickedWhileDisabled2(identifier: String) {
        // The identifier is not used; every disabled tap takes the same path.
        onTagClickedWhileDisabled()
    }

    override fun isSearching(): Boolean = repo.starterConfig.isLocationFullScreen

    /**
     * True only when location permission is granted and the GPS provider is enabled.
     */
    override fun isMapMoving(): Boolean =
        LocationController.hasLocationPermission() && LocationController.isGpsProviderEnabled()

    override fun onCloseClicked() {
        handleBackPressed()
    }

    class SaveAddressViewModelFactory(private val addressRepo: LocationRecorderContract) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not checked; the factory builds a SaveAddressViewModel over the given repo
         * and casts it to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SaveAddressViewModel(
            repo = addressRepo
            ) as T
    }

    override fun stopRecording() {
        repo.stopRecording()
    }

    override fun startRecording() {
        repo.startRecording()
    }

    override fun resetRecording() {
        repo.resetRecorder()
    }

    override fun setCurrentLocation(location: Location) {
        repo.setCurrentLocation(location)
    }

    override fun onSearchAction(data: LocationSearchViewData) {
        var event = LocationAnalytics.createBaseEvent()
        event.eventName = "LocationSearchSnippetTapped"
        event.sessionId = LocationSession.getSessionId()
        val value = data.text?.text
        // The label is the tapped snippet's text, or null when it has none, and the search screen
        // opens after logging.
        event.label = value
        var event2 = event.build()
        JumboLogger.logEvent(event2)
        locationSearchEvent.value = repo.starterConfig
    }

    override fun onCleared() {
        super.onCleared()
        repo.clearInputs()
        // observeForever keeps the observer until it is removed, so it has to be detached here.
        tagsLiveData.removeObserver(tagsObserver)
    }

    val inputTextLD = MutableLiveData<String?>("")
    var selectedPosition = MutableLiveData<Int>()
    val tagsObserver = Observer<Any?> { }
    val tagEnabled = MediatorLiveData<Boolean>()
    val addressHint = MutableLiveData<String>()

    init {
        SeparatorItemData().apply {
            sidePadding = 0
        }
        val recordingTextSource = MutableLiveData<Boolean>()
        repo.clearRecording()
        // LOADING sets tagEnabled to true and any other state sets it to false, while LOADED also
        // publishes repo.addressResult; for example, LOADING then LOADED gives true, then false
        // with one address result event.
        tagEnabled.addSource(repo.loadStateLiveData) {
            val state = it
            val looper = state == LoadState.LOADING
            if (state == LoadState.LOADED) {
                addressResultEvent.value = repo.addressResult
            }
            tagEnabled.value = looper
        }
        // Only non-null values from this source override tagEnabled.
        tagEnabled.addSource(recordingTextSource) { it?.let { tagEnabled.value = it } }
        // A forever observer keeps the tagsLiveData map chain active without a lifecycle owner
        // until onCleared.
        tagsLiveData.observeForever(tagsObserver)
        addressHint.value = ResourceHelper.getString(R.string.enter_complete_address)
    }

    val recordingDuration: LiveData<Int> = repo.durationLiveData
    override val recordingTime: LiveData<String?>? = repo.recordingTime
    override val recordedFileLD: LiveData<String?>? = repo.recordedFileLD
    override val recordingState: LiveData<Int?>? = repo.recordingState

    fun getDurationLD() = recordingDuration
    override fun getInputText(): MutableLiveData<String?> = inputTextLD
    override fun getShimmerTrigger() = tagEnabled

    /**
     * With a recording present, playback starts with seekStart; otherwise a null saveAddressEvent
     * signals close. onResume and onButtonActionClicked pass true, and disabled tag taps pass
     * false.
     */
    fun handleDisabledSave(seekStart: Boolean) {
        if (repo.hasRecording) {
            repo.setPlaying(seekStart)
        } else {
            saveAddressEvent.value = null
        }
    }
    override fun getSelectedIndex(): LiveData<Int> = selectedPosition
    override fun onFailure(error: ApiCallActionResponse?, thrown: okhttp3.Request?) {}

    override fun onSuccess(
        response: ApiCallActionResponse?,
    ) {
    }

    override fun onStarted() {}

    override fun getAddressResult(): SingleEventLiveData<AddressResultModel> {
        return addressResultEvent
    }

    companion object {
        /**
         * validateInput matches click action types against these two values.
         */
        const val EDIT_LOCATION = "EDIT_LOCATION"
        const val SAVE_ADDRESS = "SAVE_ADDRESS"
    }
}
