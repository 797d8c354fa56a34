/*
 * Drives the edition FAQ page. fetchFaqData posts a loading state into the repository's LiveData,
 * builds a JSON body from faqType and planType, and posts it to a URL chosen by faqType. The
 * callback then posts success or error into that same LiveData. The overlay, status, toolbar,
 * background color, result rows and FAQ groups are all derived from it, so each emission updates
 * them together. Set faqType and planType before fetching, because they decide the body, the URL
 * and the error icon.
 */
package com.zomato.edition.faq.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.application.zomato.R
import com.library.zomato.ordering.utils.LiveDataUtils
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import com.zomato.android.zcommons.nocontentview.NoContentViewResources
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.edition.EditionIntentRouter
import com.zomato.edition.faq.models.EditionFaqResponse
import com.zomato.edition.faq.models.EditionFaqSnippetData
import com.zomato.edition.faq.repo.EditionFaqRepository
import com.zomato.edition.faq.repo.FaqResponseCallback
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class EditionFaqViewModel : ViewModel() {
    val repository = EditionFaqRepository()
    var rvItems: List<UniversalRvData> = mutableListOf()
    var faqSnippets = mutableListOf<EditionFaqSnippetData>()
    var itemsByTab = HashMap<String, MutableList<UniversalRvData>>()
    var selectedTabIndex = -1
    /**
     * With "subscription", planType is sent and the common error icon is used. Any other value is
     * sent as faq_types.
     */
    var faqType: String? = null
    var planType: String? = null
    var tabItem : BaseTabSnippetItem? = null
    val defaultTabId = "default_tab_id"
    /**
     * Loading posts a loading overlay, and success posts the same overlay switched off. An error
     * posts an error overlay whose retry action calls fetchFaqData again.
     */
    val overlayData = MediatorLiveData<NitroOverlayData?>().apply {
        addSource(repository.responseLiveData) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    postValue(EditionTSPHelper.createLoadingOverlayData(false))
                }
                Resource.Status.LOADING -> postValue(EditionTSPHelper.createLoadingOverlayData(true))
                Resource.Status.ERROR -> {
                    // A null message, as on a transport failure, falls back to the generic error
                    // string.
                    val errorMessage = it.message ?: ResourceHelper.getString(
                        R.string.something_went_wrong_generic
                    )
                    // Retry refetches with the current faqType and planType. Subscription errors
                    // show the common error icon, and all other types show the edition image.
                    postValue(EditionTSPHelper.buildErrorOverlayData(errorMessage, "", {
                        fetchFaqData()
                    }, if(faqType == "subscription") NoContentViewResources.errorIcon else R.drawable.ncv_edition_image))
                }
                else -> null
            }
        }
    }

    fun getResultsListLD() : LiveData<MutableList<UniversalRvData>> {
        return _resultsListLD
    }

    fun getFaqsListLD(): LiveData<MutableList<EditionFaqSnippetData>> {
       return _faqsListLD
    }

    fun getPageStatusLD(): LiveData<Resource.Status> {
        return _pageStatusLD
    }

    /**
     * Emits only the status of each response state.
     */
    val faqsStatus = LiveDataUtils.map(repository.responseLiveData) {
        it.status
    }

    /** The page's toolbar, null while the response has none. */
    val toolbarModel = LiveDataUtils.map(repository.responseLiveData) {
        it.data?.toolbar?.let { toolbar -> ZEditionToolbarModel.fromEditionToolbarModel(toolbar) }
    }

    /**
     * Carries the response's background color, and is null whenever the state has no data.
     */
    val faqsError = LiveDataUtils.map(repository.responseLiveData) {
        it.data?.bgColor
    }

    /**
     * Lazy, so the mapping is created on the first getter call. A missing results list becomes an
     * empty one through the mapper, as the inner comment notes.
     */
    private val _resultsListLD by lazy {
        LiveDataUtils.map(repository.responseLiveData) {
            // The page's results are mapped to list rows. A missing list becomes empty, so
            // observers never receive null.
            EditionSnippetMapper2().mapSnippets(it.data?.results).toMutableList()
        }
    }

    /**
     * Same status mapping as faqsStatus, exposed through getPageStatusLD.
     */
    private val _pageStatusLD by lazy {
        LiveDataUtils.map(repository.responseLiveData) {
            it.status
        }
    }

    /**
     * A missing faqs list becomes an empty list, so observers never get null. toMutableList hands
     * out a copy, not the response's own list.
     */
    private val _faqsListLD by lazy {
        LiveDataUtils.map(repository.responseLiveData) {
            it.data?.faqs?.toMutableList() ?: mutableListOf()
        }
    }

    fun getOverlayDataLD(): LiveData<NitroOverlayData?> = overlayData

    fun fetchFaqData() {
        // Loading is posted before the request is queued, so observers show the loading overlay
        // while it runs.
        repository.responseLiveData.postValue(
            Resource.loading()
        )
        // Only one key is sent. For example, faqType "business_profile" gives
        // {"faq_types":"business_profile"}, while "subscription" gives {"plan_type": planType}.
        val postParams = HashMap<String, String?>().apply {
            if(faqType == "subscription") {
                put("plan_type", planType)
            } else {
                put("faq_types", faqType)
            }
        }
        // The cast matches the JSONObject constructor that takes a Map.
        val postParamsJson = JSONObject(postParams as Map<Any?, Any?>?)
        // JSONObject.toString() may return null, so fall back to an empty object
        val stringBody = (postParamsJson.toString() ?: "{}").toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // "subscription" and "business_profile" each have their own endpoint. Any other value,
        // including null, uses the general FAQ page URL.
        val url = when(faqType) {
            "subscription" -> EditionIntentRouter.subscriptionFaqUrl
            "business_profile" -> EditionIntentRouter.corporateFaqUrl
            else -> EditionIntentRouter.faqPageUrl
        }
        // The request runs asynchronously. Its callback posts the outcome into the repository's
        // LiveData, which every stream above reads.
        repository.editionService.postFaq(
            url,
            stringBody
        ).enqueue(FaqResponseCallback(repository))
    }
}
