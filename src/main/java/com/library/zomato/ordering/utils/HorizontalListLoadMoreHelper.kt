/*
 * Loads further pages of a horizontal list: loadMore sends the request described by the list's
 * load-more config on the IO dispatcher, and a per-request callback turns the reply into new list
 * items. Each request is keyed by its api id, and its state moves from loading to success or error
 * both in the resources map and in resourceLiveData, which observers watch. On success the new
 * items are appended to the existing list in place, and its load-more config is replaced by the
 * one from the reply.
 */
package com.library.zomato.ordering.utils

import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.network.SearchApi
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.google.gson.reflect.TypeToken
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HorizontalListLoadMoreHelper(val coroutineScope: CoroutineScope) {

    /**
     * Concurrent map because loadMore writes it on the calling thread while the callbacks write it
     * from IO threads.
     */
    private val resources: MutableMap<String, Resource<Any>> = ConcurrentHashMap()

    /**
     * Each emission names its request id, so one observer can serve several horizontal lists.
     */
    val resourceLiveData = MutableLiveData<HorizontalListLoadMoreResourceData>()

    companion object {
        // Requests with the same api id share a key, so a later request overwrites an earlier
        // one's entry and observers cannot tell them apart.
        fun buildRequestId(loadMoreConfig: LoadMoreConfig?): String {
            return CommonExtensions.orEmpty(loadMoreConfig?.api?.id)
        }
    }

    // Reports a coroutine failure to the callback of the request that failed.
    private class ExceptionHandler(private val callback: LoadMoreCallback) :
            AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            callback.onFailure(exception)
            CrashReporter.logException(exception)
        }
    }

    fun loadMore(horizontalListData: HorizontalListData) {
        val loadMoreConfig = horizontalListData.loadMoreConfig
        val id = buildRequestId(loadMoreConfig)
        resources[id] = Resource.loading()
        // setValue is used here, so loadMore must be called on the main thread; the callbacks run
        // on IO threads and use postValue instead.
        resourceLiveData.value = HorizontalListLoadMoreResourceData(id, Resource.loading())
        // The callback keeps a reference to the list data, which lets the reply be merged into the
        // very list that asked for it.
        val callback = LoadMoreCallback(helper = this, requestId = id, listData = horizontalListData)
        loadMoreConfig?.api?.let {
            // The config's relative url is appended to the value returned by getApiKey().
            val url = "${ZomatoNetworkHelper.getApiKey()}${it.url}"
            val apiCall = ApiCallHelper.buildRequest(
                    searchApi = RetrofitHelper.createRetrofitService<SearchApi>(SearchApi::class.java, "Zomato"),
                    url = url,
                    postBody = it.postBody,
                    postParams = it.postParams,
                    isFormEncoded = it.requestEncodingType == "application/x-www-form-urlencoded",
                    customData = it.customData,
                    additionalPayload = null,
                    requestEncodingType = it.requestEncodingType
            )
            // execute() blocks, hence the IO dispatcher; thrown exceptions reach this request's callback.
            coroutineScope.launch(Dispatchers.IO + ExceptionHandler(callback)) {
                // execute() is synchronous, so the response is read in place; a non-2xx status or
                // an empty body goes to onFailure with no throwable.
                val response = apiCall?.execute() ?: return@launch
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    callback.onSuccess(body)
                } else {
                    callback.onFailure(null)
                }
            }
        }
    }

    private class LoadMoreCallback(
            private val helper: HorizontalListLoadMoreHelper,
            private val requestId: String,
            private val listData: HorizontalListData
    ) : ResponseCallback<Any> {

        override fun onFailure(data: Throwable?) {
            // The message is null when the failure came from an unsuccessful response rather than
            // an exception.
            helper.resources[requestId] = Resource.error(data?.message)
            helper.resourceLiveData.postValue(HorizontalListLoadMoreResourceData(requestId, Resource.error(data?.message)))
        }

        override fun onSuccess(data: Any) {
            // The body arrives untyped, so it is written to a JSON tree and parsed back as
            // SearchAPIResponse; a parse failure is logged and handled as a null response, which
            // leads to the error branch.
            val type = object : TypeToken<SearchAPIResponse>() {}.type
            val searchResponse = try {
                ZomatoNetworkHelper.getGson().let { gson -> gson.fromJson<SearchAPIResponse>(gson.toJsonTree(data).toString(), type) }
            } catch (ex: Exception) {
                CrashReporter.logException(ex)
                null
            }
            if (searchResponse != null) {
                var dataList: List<UniversalRvData>? = null
                // Only the first result is used; any further results in the reply are ignored.
                searchResponse.results?.firstOrNull()?.let { snippetData ->
                    val config = snippetData.loadMoreConfig
                    val data = snippetData.snippetData
                    // Items are built only when the snippet is a SnippetItemListResponse with a
                    // non-null itemList; otherwise success is still posted, but with a null list.
                    if (data is SnippetItemListResponse<*>) {
                        data.itemList?.let { itemList ->
                            SearchSnippetCurator.updateSnippetResponseData(snippetData)
                            SearchSnippetCurator.applyLayoutAndBgColor(snippetData, data)
                            @Suppress("UNCHECKED_CAST")
                            val items = SearchSnippetCurator.createSnippetData(
                                    sectionItems = itemList,
                                    snippetData = data,
                                    isHideSnippetLD = null,
                                    universalList = emptyList<UniversalRvData>(),
                                    sectionBGColor = null,
                                    snippetResponseData = snippetData,
                                    sectionBGColorGradient = null
                            )
                            // If createSnippetData returns anything other than HorizontalListData,
                            // dataList stays null and nothing is appended.
                            dataList = (items as? HorizontalListData)?.horizontalListItems
                            // Swapping in the reply's config means the next loadMore call requests
                            // the following page.
                            listData.loadMoreConfig = config
                            // Append the newly loaded items to the existing list.
                            dataList?.let {
                                (listData.horizontalListItems as? MutableList<UniversalRvData>)?.addAll(it)
                            }
                        }
                    }
                }
                // The map keeps the whole parsed response, while observers receive only the newly
                // added items.
                helper.resources[requestId] = Resource.success(searchResponse)
                helper.resourceLiveData.postValue(HorizontalListLoadMoreResourceData(requestId, Resource.success(dataList)))
            } else {
                // Reached only when the body could not be converted, so there is no message to
                // pass on.
                helper.resources[requestId] = Resource.error()
                helper.resourceLiveData.postValue(HorizontalListLoadMoreResourceData(requestId, Resource.error()))
            }
        }
    }

    /**
     * Serializable, so an emission can be put into a Bundle or Intent extras.
     */
    data class HorizontalListLoadMoreResourceData(
            val id: String,
            val data: Resource<List<UniversalRvData>>
    ) : Serializable
}
