/*
 * Backs a generic server-driven list page: it loads page details through the delegated repository,
 * exposes the response as lazily mapped LiveData streams for the UI, and submits form data back. A
 * GET is started by getPageDetails, and its pageGetResponseLD result feeds the title, list,
 * buttons, footer, toolbar, stepper, bottom section and the loading/error overlay. postPageDetails
 * validates and converts the list through the delegated post-data converter, merges in the body of
 * submitAPIData, and posts it to that URL. The POST result, pagePostResponseLD, drives the next
 * action, toast, post response and the loader.
 */
package com.zomato.library.editiontsp.misc.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import androidx.lifecycle.map
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.helpers.EditionPostDataHelper
import com.zomato.library.editiontsp.misc.interfaces.EditionBaseResponse
import com.zomato.library.editiontsp.misc.interfaces.EditionGenericRepositoryInterface
import com.zomato.library.editiontsp.misc.interfaces.EditionPageView
import com.zomato.library.editiontsp.misc.interfaces.EditionPostDataConverter
import com.zomato.library.editiontsp.misc.models.EditionAPIData
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionFormValidationModel
import com.zomato.library.editiontsp.misc.models.EditionGenericBottomSectionModel
import com.zomato.library.editiontsp.misc.models.EditionGenericFormPostResponse
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import org.json.JSONException
import org.json.JSONObject

/**
 * Repository calls such as fetchPageDetails, postPageDetails(url, type, body) and both response
 * LiveData come from repo by delegation, while preparePostData and convertHashMapToPostBody come
 * from formPostHandler.
 */
open class EditionGenericListViewModel(
    val url: String?,
    val requestType: APIRequestType?,
    repo: EditionGenericRepositoryInterface,
    formPostHandler: EditionPostDataConverter = EditionPostDataHelper()
) : ViewModel(), EditionPageView, EditionGenericRepositoryInterface by repo,
    EditionPostDataConverter by formPostHandler {

    /**
     * Receives the validation model only when the form fails validation and the model carries a
     * failing position.
     */
    override val validationFormLD: MutableLiveData<EditionFormValidationModel> = MutableLiveData()
    /**
     * When set, setPreloadedDataToPage pushes it into the repository, and a GET error overlay then
     * offers no retry.
     */
    override var preloadedData: EditionBaseResponse? = null
    override var requestParams: String? = null

    /**
     * Does nothing unless both the URL and the request type are present, so a page built without
     * them never fetches.
     */
    override fun getPageDetails() {
        if (url == null || requestType == null) return
        fetchPageDetails(url!!, requestType!!, requestParams)
    }

    /**
     * The result is one of three cases: a value map means the form is valid and gets posted, a
     * position without a map means invalid input to show, and neither is only logged.
     */
    override fun postPageDetails(list: List<UniversalRvData>) {
        val validationFormModel = preparePostData(list)
        if (validationFormModel.hashMapValues != null) {
            val body = submitAPIData?.body
            // The body is a var because it is replaced by the merged JSON when the submit body can
            // be merged.
            var postBody = convertHashMapToPostBody(validationFormModel.hashMapValues!!)
            if (body != null) {
                // Keys of the submit body are merged into the form payload, overriding equal keys
                var mergedJson: JSONObject? = null
                // If either string is not valid JSON, the exception is caught, mergedJson stays
                // null and the unmerged form body is sent.
                try {
                    val json1 = JSONObject(postBody)
                    val json2 = JSONObject(body)
                    // names() returns null for an empty object, so both null and zero skip the
                    // loop and leave json1 unchanged.
                    val keysCount = json2.names()?.length()
                    if (keysCount != null && keysCount != 0) {
                        val keys = json2.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            // For example, form {"a":1,"b":2} merged with body {"b":3,"c":4} gives
                            // {"a":1,"b":3,"c":4}.
                            json1.put(key, json2.get(key))
                        }
                    }
                    mergedJson = json1
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                mergedJson?.let {
                    postBody = it.toString()
                }
            }
            // With no submitAPIData or no URL, the valid form is silently not sent.
            submitAPIData?.url?.let {
                postPageDetails(it, APIRequestType.POST, postBody)
            }
        } else if (validationFormModel.position != null) {
            validationFormLD.postValue(validationFormModel)
        } else {
            CrashReporter.logMessage("Validation Illegal State: Generic -> Position: ${validationFormModel.position}")
        }
    }

    /**
     * Has no effect while preloadedData is null.
     */
    override fun setPreloadedDataToPage() {
        preloadedData?.let {
            setPreloadedDataInRepo(it)
        }
    }

    /**
     * Each stream is lazy, so its mapping is built on first access and then reused for the
     * ViewModel's lifetime.
     */
    open val pageTitleLD: LiveData<TextData> by lazy { mapNewLivedata(pageGetResponseLD, EditionHeaderMapper(0)) }
    override val pageListLD: LiveData<List<UniversalRvData>> by lazy { mapNewLivedata(pageGetResponseLD, ListMapper(this, 0)) }
    /**
     * Read by postPageDetails for both the target URL and the extra body keys merged into the
     * payload.
     */
    override var submitAPIData: EditionAPIData? = null
    override var submitButtonData: ButtonData? = null
    override val submitButtonLD: LiveData<ButtonData?> by lazy {
        mapNewLivedata(pageGetResponseLD, SubmitMapper(this))
    }
    override val submitFooterLD: LiveData<TextData> by lazy {
        mapNewLivedata(pageGetResponseLD, ResourceOverlayMapper(this, 0))
    }
    override val submitPayloadLD: LiveData<EditionAPIData> by lazy {
        mapNewLivedata(pageGetResponseLD, ListMapper(this, 1))
    }
    override val closeButtonLD: LiveData<ButtonData?> by lazy {
        mapNewLivedata(pageGetResponseLD, CloseMapper(this))
    }
    override var closeButtonData: ButtonData? = null
    val bottomSectionLD: LiveData<EditionGenericBottomSectionModel> by lazy {
        mapNewLivedata(pageGetResponseLD, BottomMapper(this))
    }
    open val timelineProgressStepper: LiveData<ZTimelineProgressStepperData> by lazy {
        mapNewLivedata(pageGetResponseLD, EditionHeaderMapper(1))
    }
    open val toolbarLD: LiveData<ZEditionToolbarModel> by lazy {
        mapNewLivedata(pageGetResponseLD, EditionToolbarMapper(1))
    }
    override val nextActionLD: LiveData<EditionActionItemData> by lazy {
        mapNewLivedata(pagePostResponseLD, EditionActionMapper(0))
    }
    /**
     * Merges the GET and POST streams into one overlay, so whichever source emitted last decides
     * what is shown.
     */
    override val overlayLD: MediatorLiveData<NitroOverlayData> by lazy {
        MediatorLiveData<NitroOverlayData>().also {
            it.addSource(pageGetResponseLD, Observer { resource ->
                when (resource.status) {
                    // postValue lets the repository emit from any thread; the overlay is updated
                    // later on the main thread.
                    Resource.Status.LOADING -> it.postValue(EditionTSPHelper.createLoadingOverlayData(true))
                    Resource.Status.SUCCESS -> it.postValue(EditionTSPHelper.createLoadingOverlayData(false))
                    Resource.Status.ERROR -> {
                        it.postValue(EditionTSPHelper.buildEditionErrorOverlayData(
                            resource.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic),
                            "",
                            if (preloadedData == null) this@EditionGenericListViewModel::getPageDetails else null
                        ))
                    }
                    else -> Unit
                }
            })
            // Any POST status other than LOADING, including an error, only hides the loader;
            // errors are not shown here.
            it.addSource(pagePostResponseLD, Observer { res ->
                if (res.status == Resource.Status.LOADING) {
                    it.postValue(EditionTSPHelper.createLoadingOverlayData(true))
                } else {
                    it.postValue(EditionTSPHelper.createLoadingOverlayData(false))
                }
            })
        }
    }
    /**
     * This stream and postResponseLD are both derived from the POST result, as nextActionLD is.
     */
    override val showToastLD: LiveData<String> by lazy {
        mapNewLivedata(pagePostResponseLD, EditionActionMapper(1))
    }
    open val postResponseLD: LiveData<EditionGenericFormPostResponse> by lazy {
        mapNewLivedata(pagePostResponseLD, EditionToolbarMapper(0))
    }

}

/**
 * A LiveData that follows source through the given mapper.
 */
@Suppress("UNCHECKED_CAST")
private fun <X, Y> mapNewLivedata(source: LiveData<X>, mapper: androidx.arch.core.util.Function<*, *>): LiveData<Y> =
    source.map { (mapper as androidx.arch.core.util.Function<Any?, Any?>).apply(it) as Y }
