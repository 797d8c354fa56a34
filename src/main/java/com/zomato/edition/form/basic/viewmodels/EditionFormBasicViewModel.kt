/*
 * Presents the basic edition form screen by mapping the repository's LiveData into screen values:
 * title, list items, submission status, poll results and field verification state. A successful
 * submission seen through postStatus replaces and starts the status poller, whose listener fills
 * pollerLiveData and so drives postResult, postMessage, nextAction and pollOverlay. Some mappings
 * also record state as a side effect, such as formId and the pending ids. Post-body building is
 * delegated to EditionPostDataHelper.
 */
package com.zomato.edition.form.basic.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.commons.network.Resource
import com.zomato.commons.network.Resource.Status
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.edition.form.base.viewmodels.FormViewModel
import com.zomato.edition.form.basic.models.EditionFieldResponse
import com.zomato.edition.form.basic.models.EditionFormBasicPollerModel
import com.zomato.edition.form.basic.models.EditionFormGetRequestModel
import com.zomato.edition.form.basic.models.EditionFormPostResponseModel
import com.zomato.edition.form.basic.repositories.EditionFormBasicPoller
import com.zomato.edition.form.basic.repositories.EditionFormPollerListener
import com.zomato.edition.form.basic.repositories.EditionFormRepository
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.library.editiontsp.misc.helpers.EditionPostDataHelper
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.helpers.EditionFormDeserializer
import com.zomato.library.editiontsp.misc.helpers.EditionFormViewDataBuilder
import com.zomato.library.editiontsp.misc.interfaces.APIResponseInterface
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.library.editiontsp.misc.interfaces.EditionPostDataConverter
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import com.zomato.library.editiontsp.misc.models.EditionFormPostRequestModel
import com.zomato.library.editiontsp.misc.models.EditionFormValidationModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.HashMap

class EditionFormBasicViewModel(private val editionRepo: EditionFormRepository) : ViewModel(), EditionPostDataConverter {

    companion object {
        /**
         * Written to pendingGetId and pendingPostId once a fetch or submission succeeds, and used
         * as the retry count when a successful submission has no body.
         */
        const val DEFAULT_STATE = 0
        class ViewModelFactory constructor(private val editionFormRepo: EditionFormRepository) :
            ViewModelProvider.NewInstanceFactory() {
            /**
             * Ignores modelClass and always builds this view model, so the unchecked cast only
             * holds when EditionFormBasicViewModel is requested.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return EditionFormBasicViewModel(editionFormRepo) as T
            }
        }
    }

    val formViewModel: FormViewModel<EditionFormGetRequestModel, EditionFormGetResponseModel, EditionFormPostRequestModel, EditionFormPostResponseModel> = FormViewModel(editionRepo)
    private val formHelper = EditionPostDataHelper()

    val repository: EditionFormRepository get() = editionRepo

    /**
     * Retry count of the last form submission, used when the form status is polled.
     */
    var retryCount: Int? = null

    /**
     * Position of the input field whose value was last sent for validation.
     */
    var activeInputPosition: Int? = null

    /**
     * Reset to DEFAULT_STATE by postStatus on a successful submission.
     */
    var pendingPostId: Int? = null
    /**
     * Reset to DEFAULT_STATE by formTitle when fetched data arrives.
     */
    var pendingGetId: Int? = null
    var bundle: Bundle? = null
    /**
     * Parsed from the template's form ID; "12" gives 12, while a missing or non-numeric ID such as
     * "ab" gives null.
     */
    var formId: Int? = null

    /**
     * Also records pendingGetId and formId, so both change only when this mapping runs on data.
     */
    val formTitle : LiveData<String?> = AppCommunicator.mediateLiveData(editionRepo.getFormGetResponse()) {
        if (it?.data != null) {
            pendingGetId = DEFAULT_STATE
            formId = it.data?.formTemplate?.formID?.toIntOrNull()
        }
        return@mediateLiveData it?.data?.toolbarModel?.titleData?.text
    }

    val formSubtitle : LiveData<String?> = AppCommunicator.mediateLiveData(editionRepo.getFormGetResponse()) {
        return@mediateLiveData it?.data?.toolbarModel?.subtitleData?.text
    }

    val postStatus : LiveData<Resource<EditionFormPostResponseModel>?> = AppCommunicator.mediateLiveData(editionRepo.getFormPostResponse()) {
        // Only SUCCESS starts polling; loading and error pass through unchanged.
        if (it?.status?.equals(Status.SUCCESS) == true) {
            pendingPostId = DEFAULT_STATE
            // The earlier poller is stopped before replacement so an old poll does not keep
            // running after a new submission.
            editionRepo.poller?.explicitStop()
            if (it.data != null)
                // The poller starts from the response's retry count: 2 sends 2, null makes the
                // poller send 3, and no body at all sends DEFAULT_STATE, 0.
                editionRepo.poller = EditionFormBasicPoller(it.data.retryCount)
            else editionRepo.poller = EditionFormBasicPoller(DEFAULT_STATE)
            val lifecycleAware = editionRepo.poller as LifecycleAwarePoller
            // Polling is tied to the repository's lifecycle owner, with results routed to
            // pollerLiveData by EditionFormPollerListener.
            lifecycleAware.explicitStart(this.editionRepo.lifecycleOwner,
                EditionFormPollerListener(editionRepo))
        }
        // The resource is returned unchanged; the mapping exists for its polling side effect.
        return@mediateLiveData it
    }

    // observe the pollerLiveData to track the status of the api
    val postResult : LiveData<EditionFormBasicPollerModel?> = AppCommunicator.mediateLiveData(editionRepo.pollerLiveData) {
        return@mediateLiveData it?.data
    }

    val messageText : MutableLiveData<String?> = MutableLiveData()
    val postData : MutableLiveData<EditionFormValidationModel> = MutableLiveData()

    val postMessage : LiveData<String?> = AppCommunicator.mediateLiveData(editionRepo.pollerLiveData) {
        // Prefers the poll's message and falls back to messageText's current value.
        return@mediateLiveData it?.message ?: messageText.value
    }

    val fieldStatus : LiveData<Resource<Any?>?> = AppCommunicator.mediateLiveData(editionRepo.fieldLiveData) {
        // Narrows the field resource to Any? data: success carries fieldList with the response
        // message, error keeps only its message, and a null or other status maps to null.
        when(it?.status) {
            Status.LOADING -> return@mediateLiveData Resource<Any?>(Status.LOADING, null, null)
            Status.SUCCESS -> {
                val successMessage = it?.data?.message
                val data = it?.data?.fieldList
                return@mediateLiveData Resource<Any?>(Status.SUCCESS, data, successMessage)
            }
            Status.ERROR -> {
                return@mediateLiveData Resource<Any?>(Status.ERROR, null, it?.message)
            }
            else -> return@mediateLiveData null
        }
    }

    val fieldResult : LiveData<EditionFieldResponse?> = AppCommunicator.mediateLiveData(editionRepo.fieldLiveData) {
        return@mediateLiveData it?.data
    }

    /**
     * The form's fields as adapter items; empty while loading, on error or without a template.
     */
    val curatedList: LiveData<List<UniversalRvData>> = AppCommunicator.mediateLiveData(editionRepo.getFormGetResponse()) {
        val template = it?.data?.formTemplate
        // Items from the builder that are not UniversalRvData are dropped so the list fits the
        // adapter.
        return@mediateLiveData EditionFormViewDataBuilder.curateItems(template?.formFieldList?.toMutableList<EditionFormDeserializer.TypeData?>(), template?.mapChildrenSnippets, null)
            .filterIsInstance<UniversalRvData>()
    }

    /**
     * The fetched form itself (toolbar, footer, submit button, back action); null without data.
     */
    val viewSection: LiveData<APIResponseInterface?> = AppCommunicator.mediateLiveData(editionRepo.getFormGetResponse()) {
        return@mediateLiveData it?.data
    }

    /**
     * The action the status poll asks for next.
     */
    val nextAction: LiveData<ActionItemData?> = AppCommunicator.mediateLiveData(editionRepo.pollerLiveData) {
        return@mediateLiveData it?.data?.nextActionItem
    }

    /**
     * Full-size loader while the submitted form's status is polled.
     */
    val pollOverlay: LiveData<NitroOverlayData?> = AppCommunicator.mediateLiveData(editionRepo.pollerLiveData) {
        // Emits overlay data on every poll update, passing true only while the resource is
        // LOADING.
        return@mediateLiveData EditionTSPHelper.createLoadingOverlayData(it?.status == Status.LOADING)
    }

    /**
     * Loader flag of the input field being verified.
     */
    val fieldLoading: LiveData<Boolean> = AppCommunicator.mediateLiveData(editionRepo.fieldLiveData) {
        return@mediateLiveData it?.status == Status.LOADING
    }

    /**
     * Form type to load next; the screen takes each value as its formType.
     */
    val mTag: MutableLiveData<String?> = MutableLiveData()

    /**
     * Stops any running poll and clears the reference so the next submission starts without a
     * poller.
     */
    override fun onCleared() {
        super.onCleared()
        editionRepo.poller?.explicitStop()
        editionRepo.poller = null
    }

    /**
     * Both converter methods delegate to the single EditionPostDataHelper instance.
     */
    override fun convertHashMapToPostBody(hashMap: HashMap<String, Any>): String {
        return formHelper.convertHashMapToPostBody(hashMap)
    }

    override fun preparePostData(list: List<UniversalRvData>): EditionFormValidationModel {
        return formHelper.preparePostData(list)
    }

}
