/*
 * Backs a delivery-instructions screen by turning the repository's fetch result into a curated row
 * list plus header, bottom button, footer, overlay and shimmer states, and by gathering the user's
 * form inputs and choices for submission. On a successful fetch, each visible snippet and the
 * footer go through processSnippet, which registers text and checkbox fields in formFieldsMap and
 * applies pre-checked choices; form validity is then computed from the registered text fields.
 * Clicks arrive at handleClickAction, which can toggle section visibility and re-curate, emit a
 * button, or fire an API action whose params merge buildRequestParams output with the action's
 * own. Audio recording is delegated to the repository, whose LiveData are exposed as they are, and
 * a nested factory builds the view model from the same six arguments.
 */
package com.library.zomato.ordering.instructions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.instructions.data.InstructionRepo
import com.library.zomato.ordering.instructions.data.InstructionRequestDTO
import com.library.zomato.ordering.instructions.tracker.InstructionsTracker
import com.library.zomato.ordering.instructions.viewmodel.curator.InstructionsCurator
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.InstructionResponse
import com.zomato.crystal.data.UpdateSectionVisibilityAction
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseOneSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseSnippetItemData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.ArrayList
import java.util.HashMap

/**
 * All screen state lives in LiveData fields and in formFieldsMap with the two selected ids; the
 * six constructor values never change and are only read when fetching, retrying and tracking.
 */
class InstructionVMImpl(
    private val repository: InstructionRepo,
    private val curator: InstructionsCurator,
    private val tabId : String? = null,
    private val addressId: String? = null,
    private val cityId: String? = null,
    private val sessionId: String? = null
) : ViewModel(), InstructionsViewModel {

    private val bottomButtonLiveData: MutableLiveData<Event<ButtonData>> = MutableLiveData()
    private val formValidLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val headerTitleLiveData: MutableLiveData<Event<TextData?>> = MutableLiveData()
    private val headerImageLiveData: MutableLiveData<ImageData?> = MutableLiveData()
    private val footerLiveData: MutableLiveData<ChooseOneSnippetType1Data?> = MutableLiveData()
    /**
     * Set to true just before an API click action is dispatched; exposed through
     * getRefreshLiveData.
     */
    internal val apiLoadingLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val shimmerLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val overlayLiveData = MutableLiveData<NitroOverlayData>()
    private val errorMessageLiveData: MutableLiveData<String?> = MutableLiveData()
    internal val showFailureToastLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    /**
     * Receives the serialized request map from onRetry; exposed through getLoadingLiveData.
     */
    internal val requestParamsLiveData:MutableLiveData<Event<String?>> = MutableLiveData()

    /**
     * Captured once at construction, so every read of the recording getters returns these same
     * repository instances.
     */
    private val currentStateLiveData = repository.getCurrentState()
    private val recordingTimeLiveData = repository.getRecordingTime()
    private val recordedFileLiveData = repository.getRecordedFileLD()

    /**
     * Holds the id of the last chosen item in the main_instruction group; stays null until a
     * choice is made and is sent under that key even when null.
     */
    private var mainInstructionId: String?=null
    private var savePreferenceId: String?=null

    /**
     * Keyed by form field id, so registering a field whose id is already present replaces the
     * earlier one; only text fields and checkboxes are stored.
     */
    private val formFieldsMap: MutableMap<String, FormFieldData> = mutableMapOf()

    /**
     * MediatorLiveData only observes its sources while it has active observers, so every side
     * effect below (header, button, overlay, form map, validity) runs only while the screen
     * observes this list.
     */
    private val formFieldsRVLiveData : MediatorLiveData<List<UniversalRvData>?> =
        MediatorLiveData<List<UniversalRvData>?>().apply {
            addSource(repository.getFetchInstructionsResponseLiveData()) { resource ->
            when(resource.status){
                Resource.Status.SUCCESS -> {
                    resource.data?.let { instructionsFetchResponse ->
                        instructionsFetchResponse.postbackParams
                        instructionsFetchResponse.header?.image?.let {
                            headerImageLiveData.value = it
                        }
                        instructionsFetchResponse.bottomButton?.let {
                            bottomButtonLiveData.value = Event(it)
                        }
                        instructionsFetchResponse.header?.let {
                            headerTitleLiveData.value = Event(it.title)
                        }
                        NitroOverlayData().apply {
                            overlayType = 0
                        }.also {
                            overlayLiveData.value = it
                        }
                        shimmerLiveData.value = false
                        // setValue notifies observers at once, so the curated rows reach them
                        // before the snippets below fill formFieldsMap and before validity is
                        // posted.
                        value = curator.curateInstructions(instructionsFetchResponse).filterIsInstance<UniversalRvData>()
                    }
                    // Skip snippets that are explicitly marked as hidden
                    resource.data?.items?.filter { snippetResponseData ->
                        snippetResponseData.snippetConfig?.shouldHide == null
                                || snippetResponseData.snippetConfig?.shouldHide == false
                    }?.forEach{ snippetResponseData ->
                        processSnippet(snippetResponseData)
                    }
                    // The footer is processed whether or not it is marked hidden, since the
                    // shouldHide filter above applies only to items.
                    resource.data?.footerData?.let { footerData ->
                        processSnippet(footerData)
                    }
                    // Only a ChooseOneSnippetType1Data footer is posted; any other footer type
                    // leaves the previous footer value in place.
                    resource.data?.footerData?.takeIf {
                        it.snippetData is ChooseOneSnippetType1Data
                    }?.let {
                        footerLiveData.value = it.snippetData as ChooseOneSnippetType1Data
                    }
                    // A text field fails when its text is null or empty, or longer than
                    // maxTextLength; for example, a limit of 10 with 12 characters fails, while a
                    // field without a limit only needs some text. With no registered text fields
                    // the form counts as valid, and checkboxes never affect the result.
                    val invalidTextField = formFieldsMap.values.filterIsInstance<TextFieldData>().firstOrNull {
                        val hasInvalidText = it.text?.text.isNullOrEmpty()
                                || (it.maxTextLength?.let{vMaxLength->
                            (it.text?.text?.length ?: DEFAULT_ZERO) > vMaxLength
                        } == true)
                        hasInvalidText
                    }
                    val isFormValid = invalidTextField == null
                    formValidLiveData.value = Event(isFormValid)

                }
                Resource.Status.ERROR ->{
                    resource.message.let{errMsg ->
                        val errorAction = {clearFormState()}
                        shimmerLiveData.value = false
                        // A non-blank server message goes to errorMessageLiveData alone; only
                        // without a message is the retry overlay built.
                        if(errMsg.isNullOrBlank().not()){
                            errorMessageLiveData.value = errMsg
                        }else{
                            NitroOverlayData().apply {
                                // The overlay's ncvType depends on connectivity at the moment of
                                // the error, but both branches attach the same refetch listener.
                                if(NetworkUtils.isNetworkConnected()){
                                    ncvType = 1
                                    setNcvRefreshClickListener {
                                        errorAction.invoke()
                                    }
                                }else {
                                    ncvType = 0
                                    setNcvRefreshClickListener {
                                        errorAction.invoke()
                                    }
                                }
                                sizeType = 1
                                overlayType = 1
                            }.also {
                                overlayLiveData.value = it
                            }
                        }

                    }
                }
                // Loading posts the same overlay type as success and turns the shimmer on; success
                // and error both turn it off again.
                Resource.Status.LOADING ->{
                    NitroOverlayData().apply {
                        overlayType = 0
                    }.also {
                        overlayLiveData.value = it
                    }
                    shimmerLiveData.value =true
                }
                else -> Unit
            }
        }
        }

    internal val submitResponseLiveData: MediatorLiveData<Event<InstructionResponse>> =
        MediatorLiveData<Event<InstructionResponse>>().apply {
            addSource(repository.getSubmitInstructionResponseLiveData()
            ) {resource -> when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // This source is the audio upload, whose result (upload and display URLs)
                    // the repository keeps. The submit result (an InstructionResponse) is set on
                    // this LiveData by InstructionCommonResponseCallback.
                    Unit
                }
                else -> Unit
               }
            }
        }

    /**
     * Emits bottom-button events, fed both by a successful fetch and by ButtonData click actions.
     */
    override fun getInstructionsLiveData(): MutableLiveData<Event<ButtonData>> = bottomButtonLiveData

    /**
     * Chooses a branch by the runtime type of the action; a null item or any other action type
     * does nothing.
     */
    override fun handleClickAction(data: ActionItemData?) {
        if(data?.actionData is UpdateSectionVisibilityAction){
            (data.actionData as? UpdateSectionVisibilityAction)?.let{updateAction->
                val data = repository.getFetchInstructionsResponseLiveData().value?.data
                updateAction.sectionVisibilityList?.forEach {crystalSectionData ->
                    crystalSectionData?.let{data2->
                        data?.items?.filter { snippetResponseData ->
                            snippetResponseData.snippetConfig?.identifier == data2.identifier
                        }?.forEach { snippetResponseData ->
                            snippetResponseData.snippetConfig?.apply {
                                // A null shouldHide copied here counts as visible under the filter
                                // applied on fetch success.
                                shouldHide = data2.shouldHide
                            }
                        }
                    }
                }
                // Re-curation runs only when a cached response existed to edit.
                if(data !=null){
                    repository.recurateData()
                }
            }
        }else
        if (data?.actionData is ButtonData) {
            val buttonData = data.actionData as ButtonData
            bottomButtonLiveData.value = Event(buttonData)
        }else{
        if (data?.actionData is ApiActionData) {

            val apiActionData = data.actionData as ApiActionData
            // Starts from the current form state, so the API call carries the same keys a submit
            // would.
            val fieldRequestParams = buildRequestParams()
            // The action's params are parsed with the network helper's Gson as a string-to-string
            // map; when parsing yields null, nothing is merged.
            val apiRequestParams  =  ZomatoNetworkHelper.getGson().fromJson<MutableMap<String, String?>>(apiActionData.params.orEmpty(), object : TypeToken<MutableMap<String, String?>>() {}.type)
            // Action params win on key clashes: params holding main_instruction replace the user's
            // selected id.
            apiRequestParams?.let { fieldRequestParams.putAll(it) }
            apiLoadingLiveData.value = Event(true)
            val requestApiActionData = ApiActionData(
                url = apiActionData.url,
                params = ZomatoNetworkHelper.serialize(fieldRequestParams)
            ).apply {
                // The callback holds this view model so it can post the API result back to its
                // LiveData.
                completionListener = InstructionCommonResponseCallback(this@InstructionVMImpl)
            }
            // The copy keeps every other field of the clicked item and swaps in the rebuilt
            // action, which the ordering host handles with the application context.
            data.copy(actionData = requestApiActionData).also {itemActionData->
                OrderingUtils.orderingHost?.handleItemAction(ResourceHelper.getContext(),itemActionData,null)
            }
        }
        }
    }

    /**
     * Exposes the overlay states posted by the fetch observer.
     */
    override fun getSnackbarLiveData(): MutableLiveData<NitroOverlayData> = overlayLiveData

    override fun getLoadingLiveData(): MutableLiveData<Event<String?>> = requestParamsLiveData

    /**
     * Exposes the server error message from a failed fetch.
     */
    override fun getNavigationLiveData(): MutableLiveData<String?> = errorMessageLiveData

    override fun getInstructionResponseLiveData(): MediatorLiveData<Event<InstructionResponse>> = submitResponseLiveData

    /**
     * This implementation provides no message stream.
     */
    override fun getMessageStream(): SingleEventLiveData<String?>? = null


    override fun getInstructionEventLiveData(): MediatorLiveData<List<UniversalRvData>?> {
        return formFieldsRVLiveData
    }

    /**
     * Turns each registered field into an (id, value) entry, with checkbox values as "true" or
     * "false", and serializes that list under additional_instructions. The main_instruction and
     * save_instruction_preference keys are always set, even to null, so the map holds at least
     * three entries; audio_url is added only when the repository has an upload URL.
     */
    fun buildRequestParams(): HashMap<String, String?> {

        val requestParams = HashMap<String, String?>()
        val additionalInstructionsList = ArrayList<InstructionRequestDTO>()
        formFieldsMap.forEach { entry ->
            when (entry.value) {
                is TextFieldData -> {
                    val textFieldData = entry.value as TextFieldData
                    // The non-null assertion holds for entries added by handleFormField, which
                    // skips fields without an id.
                    additionalInstructionsList.add(InstructionRequestDTO(textFieldData.id!!,textFieldData.text?.text))
                }
                is CheckBoxModel -> {
                    val checkBoxModel = entry.value as CheckBoxModel
                    additionalInstructionsList.add(InstructionRequestDTO(checkBoxModel.id!!,checkBoxModel.isChecked.toString()))
                }
            }
        }

        repository.getAudioUploadUrl()?.let{url->
            requestParams["audio_url"] = url
        }
        requestParams[FIELD_ADDITIONAL_INSTRUCTIONS]= ZomatoNetworkHelper.serialize(additionalInstructionsList)
        requestParams[FIELD_MAIN_INSTRUCTION]=mainInstructionId
        requestParams[FIELD_SAVE_INSTRUCTION_PREFERENCES]=savePreferenceId
        return requestParams
    }

    /**
     * For a single-choice snippet, applies the last item marked checked, so with several checked
     * items the final one wins. For an item list, registers the form data of each FormField entry;
     * any other snippet type is ignored.
     */
    fun processSnippet(responseData:SnippetResponseData){
        when(responseData.snippetData){
            is ChooseOneSnippetType1Data ->{
                (responseData.snippetData as ChooseOneSnippetType1Data).items?.let {items->
                    val defaultselectedItem = items.findLast {item->
                        item.isChecked == true
                    }
                    defaultselectedItem?.let{
                        selectChooseSnippetItem(it)
                    }
                }
            }

            is SnippetItemListResponse<*> -> {
                (responseData.snippetData as SnippetItemListResponse<*>).itemList?.filterIsInstance<FormField>()?.forEach{ formField ->
                    (formField.formFieldData as?FormFieldData)?.let{formFieldData->
                        handleFormField(formFieldData)
                    }
                }
            }
            else ->{}
        }
    }



    /**
     * Adds address_id and tab_id only when they were given, then posts the serialized map for the
     * observer to act on.
     */
    override fun onRetry() {
        val requestParams = buildRequestParams()
        if(requestParams.size ==DEFAULT_ZERO){
            return
        }
        addressId?.let{id->
            requestParams[FIELD_ADDRESS_ID]= id
        }
        tabId?.let {keyTabId->
            requestParams[FIELD_TAB_ID]= keyTabId
        }
        requestParamsLiveData.value = Event(ZomatoNetworkHelper.serialize(requestParams))
    }

    /**
     * Fields without an id, and form data types other than checkbox and text field, are ignored.
     */
    override fun handleFormField(formField: FormFieldData) {
        if (formField.id == null)
            return
        when (formField) {
            is CheckBoxModel -> {
                formFieldsMap[formField.id.orEmpty()] = formField
            }
            is TextFieldData -> {
                formFieldsMap[formField.id.orEmpty()] = formField
            }
        }
    }

    // The AudioRecorderView contract types these with nullable values; the casts only widen them.
    @Suppress("UNCHECKED_CAST")
    override val recordingState: LiveData<Int?>? get() = currentStateLiveData as LiveData<Int?>

    @Suppress("UNCHECKED_CAST")
    override val recordingTime: LiveData<String?>? get() = recordingTimeLiveData as LiveData<String?>

    /**
     * Refetches the instructions, with nulls passed on as empty strings; the form map itself is
     * only reset when a main instruction is selected.
     */
    override fun clearFormState() {
        // The fragment passes its "source" and "delivery_postback_params" arguments as cityId and sessionId.
        repository.fetchDeliveryInstructions(tabId.orEmpty(), addressId.orEmpty(), cityId.orEmpty(), sessionId.orEmpty())
    }

    /**
     * Recording control is wholly delegated; state and elapsed time come back through the
     * repository LiveData above.
     */
    override fun startRecording() {
       repository.startRecording()
    }

    override fun stopRecording() {
        repository.stopRecording()
    }

    override fun resetRecording() {
        repository.resetRecorder()
    }

    override fun showRecordedAudio(locationAudioData: LocationAudioData) {

    }

    override fun getSubmitStatusLiveData(): MutableLiveData<ChooseOneSnippetType1Data?> {
        return footerLiveData
    }

    /**
     * Dispatches on the item's group identifier; items from other groups change nothing.
     */
    override fun selectChooseSnippetItem(snippetItem: ChooseSnippetItemData) {
        when(snippetItem.groupIdentifer){
            FIELD_MAIN_INSTRUCTION ->{
                // Choosing a main instruction drops every registered field, so only fields
                // registered after this call are submitted. Because snippets are processed in
                // order, fields registered by snippets before a pre-checked main instruction are
                // lost.
                formFieldsMap.clear()
                mainInstructionId=snippetItem.id
            }
            FIELD_SAVE_INSTRUCTION_PREFERENCES ->{
                // The save-preference choice leaves registered fields untouched.
                savePreferenceId=snippetItem.id
            }
            else -> Unit
        }
    }

    /**
     * Exposes the header image set on fetch success.
     */
    override fun getToastLiveData(): MutableLiveData<ImageData?> {
        return headerImageLiveData
    }


    override val recordedFileLD: LiveData<String?>?
        get() = recordedFileLiveData

    /**
     * Exposes the validity result computed after each successful fetch.
     */
    override fun getFormLiveData(): MutableLiveData<Event<Boolean>> {
        return formValidLiveData
    }

    override fun getShowFailureToast(): MutableLiveData<Event<Boolean>> {
        return showFailureToastLiveData
    }

    override fun getRefreshLiveData(): MutableLiveData<Event<Boolean>> {return  apiLoadingLiveData}

    override fun getShowShimmerLiveData(): MutableLiveData<Boolean> {
        return shimmerLiveData
    }

    /**
     * Tracks with the stored "uid" preference, read as an Int and defaulting to 0, so a missing
     * value is sent as "0".
     */
    override fun trackAudioViewClickEvent(buttonId:String?){
        InstructionsTracker.trackClick(SharedPrefs.getInt("uid", 0).toString(), addressId, buttonId)

    }

    /**
     * These keys name both the request parameters and, for the two instruction groups, the choice
     * group identifiers matched in selectChooseSnippetItem.
     */
    companion object{
        const val FIELD_ADDITIONAL_INSTRUCTIONS = "additional_instructions"
        const val FIELD_MAIN_INSTRUCTION = "main_instruction"
        const val FIELD_SAVE_INSTRUCTION_PREFERENCES = "save_instruction_preference"
        const val FIELD_ADDRESS_ID = "address_id"
        const val FIELD_TAB_ID = "tab_id"
        /**
         * Serves as the fallback text length in the validity check and as the empty-map size in
         * onRetry.
         */
        const val DEFAULT_ZERO = 0
    }


    /**
     * Lets a ViewModelProvider build the view model with constructor arguments, which the
     * no-argument default factory cannot supply.
     */
    class InstructionVMFactory(private val repository: InstructionRepo,
                               private val curator: InstructionsCurator,
                               private val tabId: String? = null,
                               private val addressId: String? = null,
                               private val cityId: String? = null,
                               private val sessionId:String? = null
    ) : ViewModelProvider.NewInstanceFactory() {
        @SuppressWarnings("unchecked")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts InstructionVMImpl or any supertype it extends, so a request
            // for ViewModel itself also gets this class.
            if (modelClass.isAssignableFrom(InstructionVMImpl::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return InstructionVMImpl(repository, curator,tabId,addressId, cityId, sessionId) as T
            }
            // Any unrelated class request fails here rather than returning a wrong instance.
            throw IllegalArgumentException("Unknown Class Name!")
        }
    }


}
